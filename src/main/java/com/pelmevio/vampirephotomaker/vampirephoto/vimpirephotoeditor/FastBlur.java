/*
 * Blurs a bitmap in two passes over an int ARGB array. doBlur reads the pixels, and blurLines
 * averages along the rows into a scratch array and then along the columns back into the first
 * array, which is written into the bitmap. Each pass keeps a running window sum, so the cost does
 * not grow with the radius.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.graphics.Bitmap;

/**
 * A box blur: every pixel becomes the mean of the pixels within radius of it, first along the
 * rows, then along the columns. Edges repeat their last pixel. Radius 0 leaves the picture as it
 * is.
 */
public class FastBlur {

	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		// Without reuse the work is done on a mutable copy. With reuse the given bitmap is written
		// directly, so it must be mutable.
		Bitmap bitmap = canReuseInBitmap ? sentBitmap
				: sentBitmap.copy(sentBitmap.getConfig(), true);
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] passed = new int[w * h];
		blurLines(pixels, passed, w, h, 1, w, radius);
		// The first pass runs along the rows with step 1 and line stride w; the second runs down
		// the columns with step w and line stride 1.
		blurLines(passed, pixels, h, w, w, 1, radius);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Blurs lineCount lines of length pixels each; step is the distance between two neighbours of
	 * a line and lineStep the distance between the starts of two lines.
	 */
	private static void blurLines(int[] in, int[] out, int length, int lineCount, int step,
			int lineStep, int radius) {
		int div = radius * 2 + 1;
		for (int line = 0; line < lineCount; line++) {
			int start = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
				// The unsigned shift keeps alpha from sign-extending into a negative sum.
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			// Radius 1 on one channel reading 0, 30, 60: the starting sum clamps to 0+0+30, giving
			// 10. Then 0 leaves and 60 enters, giving 30. Then 0 leaves and the clamped 60 enters
			// again, giving 50.
			for (int i = 0; i < length; i++) {
				out[start + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
				int leaving = in[start + Math.max(i - radius, 0) * step];
				int entering = in[start + Math.min(i + radius + 1, length - 1) * step];
				a += (entering >>> 24) - (leaving >>> 24);
				r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
				g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
				b += (entering & 0xff) - (leaving & 0xff);
			}
		}
	}
}
