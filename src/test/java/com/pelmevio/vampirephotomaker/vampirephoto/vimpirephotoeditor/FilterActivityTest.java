/*
 * Covers the Effects path. openEditor declares GL ES 2 on the shadow ActivityManager, opens the
 * editor on a 200 by 300 photo and taps Effects, so each test starts with FilterActivity's intent
 * pending. One test checks that intent's extras. Another starts FilterActivity from it and
 * inspects the filter list and the tone curve set on GPUImageView. The third feeds results back to
 * the editor.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Effects: the filter screen and its result. Robolectric has no OpenGL, so no filtered picture is
 * rendered here; GPUImage only needs GL ES 2 declared to start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {

	File photo;
	MainActivity1 editor;

	@Before
	public void openEditor() throws Exception {
		ConfigurationInfo gles2 = new ConfigurationInfo();
		// The GL ES version field keeps the major version in its high 16 bits, so this value
		// declares 2.0.
		gles2.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
		photo = Photos.write("photo.png", 200, 300);
		editor = Photos.openEditor(photo);
		// Effects is only tapped here, and each test collects the pending intent itself.
		editor.findViewById(R.id.Effects).performClick();
	}

	@Test
	public void effectsOpensTheFilterScreenWithThePhoto() {
		ShadowActivity.IntentForResult effects = shadowOf(editor).getNextStartedActivityForResult();
		// The screen is started for a result with request code 12345. Both path extras carry the
		// original photo's path, and module is 1.
		assertEquals(12345, effects.requestCode);
		assertEquals(FilterActivity.class.getName(), effects.intent.getComponent().getClassName());
		assertEquals(photo.getAbsolutePath(), effects.intent.getStringExtra("name"));
		assertEquals(photo.getAbsolutePath(), effects.intent.getStringExtra("image"));
		assertEquals(1, effects.intent.getIntExtra("module", 0));
	}

	@Test
	public void listsTheFiltersAndATapSetsThatToneCurve() {
		Intent effects = shadowOf(editor).getNextStartedActivity();
		FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, effects).setup().get();
		AdapterView<?> filters = (AdapterView<?>) screen.findViewById(R.id.filters);
		// There are 15 filters, with NORMAL first and ACV_LOMO at position 9. Clicking position 9
		// must install a GPUImageToneCurveFilter.
		assertEquals(15, filters.getCount());
		assertEquals("NORMAL", filters.getItemAtPosition(0));
		assertEquals("ACV_LOMO", filters.getItemAtPosition(9));

		filters.performItemClick(null, 9, 9);
		GPUImageToneCurveFilter lomo = (GPUImageToneCurveFilter) ((GPUImageView) screen
				.findViewById(R.id.gpuimage)).getFilter();
		// The curve's control points are read by reflection. There are five, and the second maps
		// input 64 to output 30 on the 0 to 255 scale, normalised by 255.
		PointF[] points = ReflectionHelpers.getField(lomo, "rgbCompositeControlPoints");
		assertEquals(5, points.length);
		assertEquals(64 / 255f, points[1].x, 1e-6);
		assertEquals(30 / 255f, points[1].y, 1e-6);
	}

	@Test
	public void theSavedFilteredPictureBecomesTheBackgroundUnlessCancelled() throws Exception {
		Intent effects = shadowOf(editor).getNextStartedActivity();
		ImageView background = (ImageView) editor.findViewById(R.id.backgroundImage);
		// A cancelled result leaves the 200-wide photo in place.
		shadowOf(editor).receiveResult(effects, Activity.RESULT_CANCELED, null);
		assertEquals(200, Photos.shown(background).getWidth());

		Bitmap filtered = Bitmap.createBitmap(50, 70, Bitmap.Config.ARGB_8888);
		Photos.save(filtered, new File(Environment.getExternalStorageDirectory(),
				"PhotoCollage/filtered.png"));
		// str is a static field naming the saved file. It is set before RESULT_OK arrives, and the
		// editor is expected to load that file from PhotoCollage in external storage, so the 50 by
		// 70 bitmap written there becomes the background.
		FilterActivity.str = "filtered.png";
		shadowOf(editor).receiveResult(effects, Activity.RESULT_OK, null);
		assertEquals(70, Photos.shown(background).getHeight());
		assertTrue(Photos.shown(background).sameAs(filtered));
	}
}
