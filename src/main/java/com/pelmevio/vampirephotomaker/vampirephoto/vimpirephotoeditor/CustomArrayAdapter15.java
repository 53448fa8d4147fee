/*
 * Reuses its superclass's category arrays to build an eight-entry strip of category thumbnails,
 * replacing the images chosen by category 0.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;

/**
 * The sticker categories strip: item n shows the first sticker of category n.
 */
public class CustomArrayAdapter15 extends CustomArrayAdapter1 {

	public CustomArrayAdapter15(Context context, String[] values) {
		super(context, values, 0);
		images = new Integer[] { Cat1[0], Cat2[0], Cat3[0], Cat4[0], Cat5[0], Cat6[0], Cat7[0],
				Cat8[0] };
	}
}
