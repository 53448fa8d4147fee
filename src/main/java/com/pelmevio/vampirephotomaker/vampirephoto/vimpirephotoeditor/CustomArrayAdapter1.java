/*
 * Gives the parent adapter the drawables of one sticker category, chosen by index when the adapter
 * is built. All eight category arrays are instance fields, so every adapter of this type, and of
 * any subclass, holds all of them. The constructor picks one and stores it as images. The string
 * values still decide the item count, so there must not be more of them than the chosen category
 * has stickers.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;

/**
 * The stickers grid of one category: Cat1 to Cat8 hold the sticker drawables of categories 0 to 7,
 * as many as the editor's CatN has entries.
 */
public class CustomArrayAdapter1 extends CustomArrayAdapter {

	/**
	 * Category 0, ten drawables; its first entry also heads the categories strip.
	 */
	public Integer[] Cat1 = {
			R.drawable.st1_1, R.drawable.st1_2, R.drawable.st1_3, R.drawable.st1_4,
			R.drawable.st1_5, R.drawable.st1_6, R.drawable.st1_7, R.drawable.st1_8,
			R.drawable.st1_9, R.drawable.st1_10 };
	/**
	 * Category 1, forty drawables, the largest set.
	 */
	public Integer[] Cat2 = {
			R.drawable.st2_1, R.drawable.st2_2, R.drawable.st2_3, R.drawable.st2_4,
			R.drawable.st2_5, R.drawable.st2_6, R.drawable.st2_7, R.drawable.st2_8,
			R.drawable.st2_9, R.drawable.st2_10, R.drawable.st2_11, R.drawable.st2_12,
			R.drawable.st2_13, R.drawable.st2_14, R.drawable.st2_15, R.drawable.st2_16,
			R.drawable.st2_17, R.drawable.st2_18, R.drawable.st2_19, R.drawable.st2_20,
			R.drawable.st2_21, R.drawable.st2_22, R.drawable.st2_23, R.drawable.st2_24,
			R.drawable.st2_25, R.drawable.st2_26, R.drawable.st2_27, R.drawable.st2_28,
			R.drawable.st2_29, R.drawable.st2_30, R.drawable.st2_31, R.drawable.st2_32,
			R.drawable.st2_33, R.drawable.st2_34, R.drawable.st2_35, R.drawable.st2_36,
			R.drawable.st2_37, R.drawable.st2_38, R.drawable.st2_39, R.drawable.st2_40 };
	/**
	 * Category 2, twenty drawables.
	 */
	public Integer[] Cat3 = {
			R.drawable.st3_1, R.drawable.st3_2, R.drawable.st3_3, R.drawable.st3_4,
			R.drawable.st3_5, R.drawable.st3_6, R.drawable.st3_7, R.drawable.st3_8,
			R.drawable.st3_9, R.drawable.st3_10, R.drawable.st3_11, R.drawable.st3_12,
			R.drawable.st3_13, R.drawable.st3_14, R.drawable.st3_15, R.drawable.st3_16,
			R.drawable.st3_17, R.drawable.st3_18, R.drawable.st3_19, R.drawable.st3_20 };
	/**
	 * Category 3, eighteen drawables, the smallest set after category 0.
	 */
	public Integer[] Cat4 = {
			R.drawable.st4_1, R.drawable.st4_2, R.drawable.st4_3, R.drawable.st4_4,
			R.drawable.st4_5, R.drawable.st4_6, R.drawable.st4_7, R.drawable.st4_8,
			R.drawable.st4_9, R.drawable.st4_10, R.drawable.st4_11, R.drawable.st4_12,
			R.drawable.st4_13, R.drawable.st4_14, R.drawable.st4_15, R.drawable.st4_16,
			R.drawable.st4_17, R.drawable.st4_18 };
	/**
	 * Category 4, thirty-two drawables.
	 */
	public Integer[] Cat5 = {
			R.drawable.st5_1, R.drawable.st5_2, R.drawable.st5_3, R.drawable.st5_4,
			R.drawable.st5_5, R.drawable.st5_6, R.drawable.st5_7, R.drawable.st5_8,
			R.drawable.st5_9, R.drawable.st5_10, R.drawable.st5_11, R.drawable.st5_12,
			R.drawable.st5_13, R.drawable.st5_14, R.drawable.st5_15, R.drawable.st5_16,
			R.drawable.st5_17, R.drawable.st5_18, R.drawable.st5_19, R.drawable.st5_20,
			R.drawable.st5_21, R.drawable.st5_22, R.drawable.st5_23, R.drawable.st5_24,
			R.drawable.st5_25, R.drawable.st5_26, R.drawable.st5_27, R.drawable.st5_28,
			R.drawable.st5_29, R.drawable.st5_30, R.drawable.st5_31, R.drawable.st5_32 };
	/**
	 * Category 5, twenty-seven drawables.
	 */
	public Integer[] Cat6 = {
			R.drawable.st6_1, R.drawable.st6_2, R.drawable.st6_3, R.drawable.st6_4,
			R.drawable.st6_5, R.drawable.st6_6, R.drawable.st6_7, R.drawable.st6_8,
			R.drawable.st6_9, R.drawable.st6_10, R.drawable.st6_11, R.drawable.st6_12,
			R.drawable.st6_13, R.drawable.st6_14, R.drawable.st6_15, R.drawable.st6_16,
			R.drawable.st6_17, R.drawable.st6_18, R.drawable.st6_19, R.drawable.st6_20,
			R.drawable.st6_21, R.drawable.st6_22, R.drawable.st6_23, R.drawable.st6_24,
			R.drawable.st6_25, R.drawable.st6_26, R.drawable.st6_27 };
	/**
	 * Category 6, thirty-two drawables.
	 */
	public Integer[] Cat7 = {
			R.drawable.st7_1, R.drawable.st7_2, R.drawable.st7_3, R.drawable.st7_4,
			R.drawable.st7_5, R.drawable.st7_6, R.drawable.st7_7, R.drawable.st7_8,
			R.drawable.st7_9, R.drawable.st7_10, R.drawable.st7_11, R.drawable.st7_12,
			R.drawable.st7_13, R.drawable.st7_14, R.drawable.st7_15, R.drawable.st7_16,
			R.drawable.st7_17, R.drawable.st7_18, R.drawable.st7_19, R.drawable.st7_20,
			R.drawable.st7_21, R.drawable.st7_22, R.drawable.st7_23, R.drawable.st7_24,
			R.drawable.st7_25, R.drawable.st7_26, R.drawable.st7_27, R.drawable.st7_28,
			R.drawable.st7_29, R.drawable.st7_30, R.drawable.st7_31, R.drawable.st7_32 };
	/**
	 * Category 7, thirty-four drawables; index 7 is the highest category the constructor accepts.
	 */
	public Integer[] Cat8 = {
			R.drawable.st8_1, R.drawable.st8_2, R.drawable.st8_3, R.drawable.st8_4,
			R.drawable.st8_5, R.drawable.st8_6, R.drawable.st8_7, R.drawable.st8_8,
			R.drawable.st8_9, R.drawable.st8_10, R.drawable.st8_11, R.drawable.st8_12,
			R.drawable.st8_13, R.drawable.st8_14, R.drawable.st8_15, R.drawable.st8_16,
			R.drawable.st8_17, R.drawable.st8_18, R.drawable.st8_19, R.drawable.st8_20,
			R.drawable.st8_21, R.drawable.st8_22, R.drawable.st8_23, R.drawable.st8_24,
			R.drawable.st8_25, R.drawable.st8_26, R.drawable.st8_27, R.drawable.st8_28,
			R.drawable.st8_29, R.drawable.st8_30, R.drawable.st8_31, R.drawable.st8_32,
			R.drawable.st8_33, R.drawable.st8_34 };

	public CustomArrayAdapter1(Context context, String[] values, int category) {
		// Instance fields such as Cat1 are initialised only after the superclass constructor
		// returns, so they cannot be passed to it. Null goes up first, and images is set on the
		// next line once the arrays exist.
		super(context, values, null);
		// category selects one array by position, 0 for Cat1 through 7 for Cat8; any other value
		// throws ArrayIndexOutOfBoundsException. For example, category 3 gives Cat4 and its 18
		// stickers.
		images = new Integer[][] { Cat1, Cat2, Cat3, Cat4, Cat5, Cat6, Cat7, Cat8 }[category];
	}
}
