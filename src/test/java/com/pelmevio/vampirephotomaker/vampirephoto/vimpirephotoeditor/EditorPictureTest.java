/*
 * Exercises MainActivity1's picture tools on a 200 by 300 photo opened through Photos.openEditor.
 * Results are read back from the bitmap in the background ImageView. Each test gets a freshly
 * opened editor from openEditor, and click drains the main looper after every tap so posted work
 * has run before the checks. Timed steps such as blur and flip are advanced with explicit looper
 * delays, so the tests also pin how long those steps wait.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The editor's picture tools, on a photo whose left half is red and right half blue.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPictureTest {

	MainActivity1 editor;
	ImageView background;

	@Before
	public void openEditor() throws Exception {
		editor = Photos.openEditor(Photos.write("photo.png", 200, 300));
		background = (ImageView) editor.findViewById(R.id.backgroundImage);
	}

	/**
	 * Taps a view by id, then runs the posted work, so any change that is posted rather than
	 * applied at once is visible to the next assertion.
	 */
	private void click(int id) {
		editor.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void maskDarkensThePhotoAtTheMaskSizeAndResetRestoresIt() {
		// Pixel (150, 150) lies in the right half of the 200-wide photo, so it starts blue. The
		// same column rule explains the later red checks at x 99 and x 10.
		assertEquals(Color.BLUE, Photos.shown(background).getPixel(150, 150));
		click(R.id.pixelEffect);
		HorizontalListView masks = (HorizontalListView) editor.findViewById(R.id.masking);
		assertEquals(View.VISIBLE, masks.getVisibility());
		assertEquals(26, masks.getAdapter().getCount());

		// Picking row 0 applies a mask. The expected result is sized like that mask's drawable,
		// not like the photo.
		Photos.pick(masks, 0);
		Bitmap mask = BitmapFactory.decodeResource(editor.getResources(), R.drawable.a1);
		Bitmap masked = Photos.shown(background);
		assertEquals(mask.getWidth(), masked.getWidth());
		assertEquals(mask.getHeight(), masked.getHeight());
		// The photo under this point is pure red, so the expected pixel is the mask pixel's red
		// channel with green and blue zero, which is what multiplying the two pixels gives. At
		// (395, 5) the scaled photo is still in its blue half and unchanged.
		int under = mask.getPixel(100, 260);
		assertEquals(Color.rgb(Color.red(under), 0, 0), masked.getPixel(100, 260));
		assertEquals(Color.BLUE, masked.getPixel(395, 5));

		click(R.id.Reset);
		// Reset must bring back the original 200-pixel-wide photo, not just drop the mask.
		assertEquals(200, Photos.shown(background).getWidth());
	}

	@Test
	public void aPickedFrameShowsOverThePhoto() {
		click(R.id.frame);
		GridView frames = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView2);
		// The frame dialog's grid holds 10 frames. Position 3 must show frame4, so grid positions
		// and drawable numbers differ by one.
		assertEquals(10, frames.getAdapter().getCount());
		Photos.pick(frames, 3);
		ImageView frame = (ImageView) editor.findViewById(R.id.main_img);
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(R.drawable.frame4, shadowOf(frame.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void releasingTheBlurSliderBlursAfterTheSpinner() {
		click(R.id.Blur);
		SeekBar slider = (SeekBar) editor.findViewById(R.id.blur_radius);
		assertEquals(View.VISIBLE, slider.getVisibility());
		// Releasing the slider is simulated by calling its listener directly.
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		// At the starting progress, column 99, the last red one, is still pure red even a full
		// second later.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(Color.RED, Photos.shown(background).getPixel(99, 150));

		slider.setProgress(10);
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		// At progress 10 the blur has not landed after 900 ms but has after 1000, so it is applied
		// after the spinner's delay. The blurred edge pixel then mixes red and blue.
		ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
		assertEquals(Color.RED, Photos.shown(background).getPixel(99, 150));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		int blurred = Photos.shown(background).getPixel(99, 150);
		assertTrue(Color.blue(blurred) > 100 && Color.red(blurred) > 100);
	}

	@Test
	public void backFlipMirrorsTheBlurredPhotoAndRotateTurnsIt() {
		// frontFliper is static and outlives each activity, so it is set to 1 here to fix which
		// flip controls Flip reveals, whatever an earlier test left.
		MainActivity1.frontFliper = 1;
		click(R.id.Flip);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.backFlip).getVisibility());
		click(R.id.backFlip);
		// After the delay, x 10 on the left has turned blue, so the photo was mirrored. A second
		// backFlip mirrors it back to red.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(Color.BLUE, Photos.shown(background).getPixel(10, 150));
		click(R.id.backFlip);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(Color.RED, Photos.shown(background).getPixel(10, 150));

		click(R.id.RotateBack);
		click(R.id.RotateBack);
		// Two clicks giving 180 means 90 degrees per click, checked on the view's rotation rather
		// than on the bitmap.
		assertEquals(180f, background.getRotation(), 0f);
	}

	@Test
	public void galleryAndCameraReplaceTheBackground() throws Exception {
		click(R.id.backGallary);
		Intent pick = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				Photos.picked(Photos.write("picked.png", 60, 40)));
		// The 60 by 40 pick replaces the background at its own size.
		assertEquals(60, Photos.shown(background).getWidth());

		click(R.id.backCamera);
		Intent capture = shadowOf(editor).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Bitmap thumbnail = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK,
				new Intent().putExtra("data", thumbnail));
		// The thumbnail from the "data" extra is expected on screen as is, not rescaled to the old
		// background.
		assertEquals(thumbnail, Photos.shown(background));
	}

	@Test
	public void backAsksBeforeLeaving() {
		editor.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		// No hides the dialog and keeps the editor open.
		exit.findViewById(R.id.no).performClick();
		assertFalse(exit.isShowing());
		assertFalse(editor.isFinishing());

		editor.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=" + editor.getPackageName(),
				shadowOf(editor).getNextStartedActivity().getDataString());
		// Rate opens the store page for the app's own package, and yes is then pressed on the
		// latest dialog to finish.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(editor.isFinishing());
	}
}
