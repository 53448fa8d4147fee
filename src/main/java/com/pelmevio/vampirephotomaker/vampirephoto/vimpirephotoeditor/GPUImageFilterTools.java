/*
 * Maps each FilterType to a GPUImage filter. NORMAL gets a plain pass-through filter, and every
 * other constant gets a tone curve filter loaded from an asset.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * Turns a filter type into a GPUImage filter. Each ACV_ type is a tone curve read from the
 * Photoshop curve file assets/filters/<name after ACV_, in lower case>.acv.
 */
public class GPUImageFilterTools {

	public enum FilterType {
		NORMAL, ACV_AIMEI, ACV_DANLAN, ACV_DANHUANG, ACV_FUGU, ACV_GAOLENG, ACV_HUAIJIU,
		ACV_JIAOPIAN, ACV_KEAI, ACV_LOMO, ACV_MORENJIAQIANG, ACV_NUANXIN, ACV_QINGXIN,
		ACV_RIXI, ACV_WENNUAN
	}

	public static GPUImageFilter createFilterForType(Context context, FilterType type)
			throws IOException {
		if (type == FilterType.NORMAL) {
			return new GPUImageFilter();
		}
		GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
		// ACV_LOMO becomes "lomo" and opens filters/lomo.acv. Locale.US keeps the lowercasing the
		// same under every device locale. A missing asset throws IOException to the caller.
		String name = type.name().substring("ACV_".length()).toLowerCase(Locale.US);
		filter.setFromCurveFileInputStream(context.getAssets().open("filters/" + name + ".acv"));
		return filter;
	}
}
