/*
 * Checks the cropper screen end to end. The gallery button fires a pick intent, and the fake media
 * store in Photos answers it with a 240 by 160 photo. The crop button then saves the cropped
 * bitmap to a file and passes that file's path to MainActivity1 under the "name" extra. With no
 * photo, crop only shows a toast and starts nothing, and back returns to AddActivity while
 * finishing.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CroperClassExampleTest {

	/**
	 * Built fresh per test by the field initialiser, so each test starts with no photo picked.
	 */
	CroperClassExample cropper = Robolectric.setupActivity(CroperClassExample.class);

	@Test
	public void aPickedPhotoCroppedOpensTheEditorWithTheCrop() throws Exception {
		cropper.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(cropper).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK,
				Photos.picked(Photos.write("picked.png", 240, 160)));
		// Lets the result handling finish loading the photo into the crop view before crop is
		// clicked.
		ShadowLooper.idleMainLooper();

		cropper.findViewById(R.id.crop).performClick();
		Intent editor = shadowOf(cropper).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), editor.getComponent().getClassName());
		Bitmap saved = BitmapFactory.decodeFile(editor.getStringExtra("name"));
		Bitmap crop = ((CropImageView) cropper.findViewById(R.id.CropImageView)).getCroppedImage();
		// Only sizes are compared. A width over 100 of the photo's 240 rules out an empty or
		// sliver-thin crop.
		assertEquals(crop.getWidth(), saved.getWidth());
		assertEquals(crop.getHeight(), saved.getHeight());
		assertTrue(saved.getWidth() > 100);
	}

	@Test
	public void cropBeforeAPhotoSaysSoAndBackGoesToTheList() {
		cropper.findViewById(R.id.crop).performClick();
		assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
		// Null proves the early crop click started no activity.
		assertNull(shadowOf(cropper).getNextStartedActivity());

		cropper.onBackPressed();
		assertEquals(AddActivity.class.getName(),
				shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cropper.isFinishing());
	}
}
