/*
 * Feeds the shared grid adapter the mask drawables of MainActivity1, which the context must be.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;

/**
 * The masks strip: item n shows the editor's mask maskingImages[n].
 */
public class MaskCustomArrayAdapter extends CustomArrayAdapter {

	public MaskCustomArrayAdapter(Context context, String[] values) {
		super(context, values, ((MainActivity1) context).maskingImages);
	}
}
