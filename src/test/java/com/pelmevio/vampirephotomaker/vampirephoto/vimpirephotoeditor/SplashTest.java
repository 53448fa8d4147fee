/*
 * Drives Splash's timed sequence on Robolectric's paused main looper, moving the clock by hand to
 * check the state just before and just after five seconds from launch.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void explodesThePictureThenOpensTheCropper() {
		// Read before setup, so the 4900 ms below count from launch, including the time setup
		// itself takes.
		long start = SystemClock.uptimeMillis();
		Splash splash = Robolectric.setupActivity(Splash.class);

		ShadowLooper.idleMainLooper(start + 4900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, splash.findViewById(R.id.breakit).getVisibility());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Crossing 5000 ms from launch starts CroperClassExample and finishes Splash, so the
		// switch falls after 4.9 s and by 5.1 s.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(CroperClassExample.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
