/*
 * Checks two picture rules under Robolectric's native graphics. FastBlur.doBlur returns a new
 * bitmap, changes nothing in a one-colour picture even at its corners, and leaves its input as it
 * was. Every filter type but NORMAL gives a tone-curve filter whose channel curves no other type
 * shares.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureRulesTest {

	@Test
	public void blurKeepsAPlainPictureToItsEdgesAndACopyLeavesTheOriginal() {
		Bitmap plain = Bitmap.createBitmap(9, 7, Bitmap.Config.ARGB_8888);
		plain.eraseColor(Color.rgb(200, 40, 90));
		Bitmap blurred = FastBlur.doBlur(plain, 4, false);
		assertNotSame(plain, blurred);
		// (0,0) and (8,6) are opposite corners of the 9x7 picture; a blur of one colour should
		// give that colour back, so edge handling that brings in other values shows up here.
		assertEquals(Color.rgb(200, 40, 90), blurred.getPixel(0, 0));
		assertEquals(Color.rgb(200, 40, 90), blurred.getPixel(8, 6));

		Bitmap photo = Photos.photo(10, 4);
		blurred = FastBlur.doBlur(photo, 2, false);
		// Comparing with a second, freshly made photo of the same size shows that doBlur did not
		// write into its input.
		assertTrue(photo.sameAs(Photos.photo(10, 4)));
		assertEquals(Color.rgb(153, 0, 102), blurred.getPixel(4, 0));
	}

	@Test
	public void everyFilterTypeHasItsOwnCurve() throws Exception {
		Set<String> curves = new HashSet<String>();
		for (GPUImageFilterTools.FilterType type : GPUImageFilterTools.FilterType.values()) {
			GPUImageFilter filter = GPUImageFilterTools.createFilterForType(
					RuntimeEnvironment.getApplication(), type);
			assertEquals(type == GPUImageFilterTools.FilterType.NORMAL,
					!(filter instanceof GPUImageToneCurveFilter));
			if (filter instanceof GPUImageToneCurveFilter) {
				StringBuilder points = new StringBuilder();
				for (String channel : new String[] { "rgbComposite", "red", "green", "blue" }) {
					// ReflectionHelpers reads the filter's private fields such as
					// redControlPoints, so the test depends on those field names in the library.
					PointF[] curve = ReflectionHelpers.getField(filter, channel + "ControlPoints");
					points.append(Arrays.toString(curve));
				}
				// Set.add returns false for a string already present, so two types with identical
				// curves fail here, with the later type's name as the message.
				assertTrue(type.name(), curves.add(points.toString()));
			}
		}
		// Every add is asserted, so 14 means 14 tone-curve types, one for each FilterType other
		// than NORMAL.
		assertEquals(14, curves.size());
	}
}
