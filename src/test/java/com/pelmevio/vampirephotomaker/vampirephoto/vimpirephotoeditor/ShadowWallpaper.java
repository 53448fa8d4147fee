/*
 * Robolectric shadow for WallpaperManager, turned on by a test through @Config(shadows); setBitmap
 * only records its bitmap.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own wallpaper shadow names a class that android-all 15 lacks, so it cannot load
 * at SDK 35; this one keeps the wallpaper that is set.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaper {

	/**
	 * Static, so it is never cleared between tests.
	 */
	static Bitmap wallpaper;

	@Implementation
	protected void setBitmap(Bitmap bitmap) {
		wallpaper = bitmap;
	}
}
