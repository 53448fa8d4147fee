/*
 * Plain holder that pairs a display title with a filter type and a degree, read as fields by code
 * in the package.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

/**
 * One entry of EffectService's list: a title, the filter type and its degree.
 */
public class FilterEffect {

	String title;
	GPUImageFilterTools.FilterType type;
	int degree;

	public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree) {
		this.title = title;
		this.type = type;
		this.degree = degree;
	}
}
