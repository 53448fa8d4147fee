/*
 * Each test opens an activity under Robolectric, drives it by clicking its views, and then reads
 * toasts, started intents and files on the emulated external storage. A save in the editor built
 * by Photos.openEditor is expected to write one image under FlowerCrown and to start MyWork with
 * an intent that MyWork then opens. The last test puts a file in FlowerCrown itself and names it
 * through the static MainActivity1.str before MyWork is created.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Save and Share in the editor, and the saved picture in MyWork.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareTest {

	@Test
	public void shareBeforeASaveAsksForOne() throws Exception {
		MainActivity1 editor = Photos.openEditor(Photos.write("photo.png", 200, 300));
		editor.findViewById(R.id.ShareImage).performClick();
		assertEquals("Save Image First", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void saveWritesTheCanvasWithoutStickerControlsAndMyWorkShowsIt() throws Exception {
		MainActivity1 editor = Photos.openEditor(Photos.write("photo.png", 200, 300));
		StickerViewStickers sticker = Photos.addSticker(editor, 0, 0);
		// Runs pending main-thread work such as layout, so the sticker and the canvas have their
		// sizes before they are read.
		ShadowLooper.idleMainLooper();
		View canvas = editor.findViewById(R.id.Convas);
		// A point inside the sticker's area, worked out from its size. The check below passes only
		// if that pixel is strongly red, so whatever the sticker draws there while editing must
		// not reach the saved file.
		int borderX = sticker.getWidth() / 2 - 30, borderY = (sticker.getHeight() - 120) / 2;

		editor.findViewById(R.id.Save).performClick();
		assertEquals("Photo Saved", ShadowToast.getTextOfLatestToast());
		// Only names of the form image, digits, .png count, and exactly one such file must exist
		// after one save.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "FlowerCrown").listFiles(
				(folder, name) -> name.matches("image\\d+\\.png"));
		assertEquals(1, saved.length);
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved bitmap has the canvas view's pixel size, not the 200x300 photo's.
		assertEquals(canvas.getWidth(), picture.getWidth());
		assertEquals(canvas.getHeight(), picture.getHeight());
		int photo = picture.getPixel(borderX, borderY);
		assertTrue(Color.red(photo) > 200 && Color.green(photo) < 60 && Color.blue(photo) < 60);

		// Saving also starts MyWork, and that same intent builds it, so whatever the editor puts
		// in the intent is what MyWork receives.
		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(MyWork.class.getName(), next.getComponent().getClassName());
		MyWork myWork = Robolectric.buildActivity(MyWork.class, next).setup().get();
		assertEquals(saved[0].getPath(), ((TextView) myWork.findViewById(R.id.imagePath)).getText());
		assertEquals(canvas.getWidth(),
				Photos.shown((ImageView) myWork.findViewById(R.id.L)).getWidth());
	}

	@Test
	@Config(shadows = ShadowWallpaper.class)
	public void myWorkSharesTheSavedPictureAndSetsItAsWallpaper() throws Exception {
		File saved = Photos.save(Photos.photo(40, 40),
				new File(Environment.getExternalStorageDirectory(), "FlowerCrown/saved.png"));
		MainActivity1.str = "saved.png";
		MyWork myWork = Robolectric.setupActivity(MyWork.class);
		// Each row pairs a button's id name with the package its send intent must aim at; null
		// means the plain chooser with no target.
		String[][] targets = { { "ShareImage", null }, { "WhatsApp", "com.whatsapp" },
				{ "FaceBook", "com.twitter.android" }, { "IstaGram", "com.instagram.android" } };
		for (String[] target : targets) {
			myWork.findViewById(myWork.getResources().getIdentifier(target[0], "id",
					myWork.getPackageName())).performClick();
			Intent chooser = shadowOf(myWork).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/*", send.getType());
			assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
			// A send intent may be aimed by component or by package alone; both are read here so
			// either passes.
			String aimedAt = send.getComponent() == null ? send.getPackage()
					: send.getComponent().getPackageName();
			assertEquals(target[1], aimedAt);
		}

		myWork.findViewById(R.id.SetWalpaper).performClick();
		assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
		// ShadowWallpaper kept the bitmap given to setBitmap, and width 40 shows it was the saved
		// 40x40 picture.
		assertEquals(40, ShadowWallpaper.wallpaper.getWidth());
	}
}
