/*
 * Checks stickers on MainActivity1's canvas: image stickers added through Photos.addSticker, a
 * StickerTextView placed directly, the text popup, and the snap text caption bar. The popup styles
 * a preview, and Done turns it into a sticker. Views are inspected by rendering them into bitmaps
 * with draw and are fed synthetic single-pointer touches. Text dialogs go through createTextDialog
 * before the button that shows them is clicked, so the shadow reuses a dialog that was created and
 * prepared in Android's order.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Image stickers, the text popup and the snap text on the editor's canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {

	MainActivity1 editor;
	ViewGroup canvas;

	@Before
	public void openEditor() throws Exception {
		editor = Photos.openEditor(Photos.write("photo.png", 200, 300));
		canvas = (ViewGroup) editor.findViewById(R.id.Convas);
	}

	/**
	 * Renders the view at its laid-out size, so the view must already be measured. That is why
	 * each test idles the looper after adding a sticker.
	 */
	private static Bitmap draw(View view) {
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		return picture;
	}

	/**
	 * Both event times are now. The return value is the view's own dispatch answer, which tells
	 * whether it took the touch.
	 */
	private static boolean touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * A tap is a down and an up at the same point with no move between, so a view sees no drag.
	 */
	private static void touch(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * A single move carries the whole offset, so the view sees the drag as one step.
	 */
	private static void drag(View view, float fromX, float fromY, float toX, float toY) {
		touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(view, MotionEvent.ACTION_MOVE, toX, toY);
		touch(view, MotionEvent.ACTION_UP, toX, toY);
	}

	@Test
	public void aPickedStickerIsEditedUntilAnotherComesAndItsDeleteRemovesIt() {
		StickerViewStickers first = Photos.addSticker(editor, 2, 5);
		ShadowLooper.idleMainLooper();
		Bitmap art = BitmapFactory.decodeResource(editor.getResources(), R.drawable.st3_6);
		// The art is drawn centred in the view, so its top-left corner sits at half the size
		// difference on each axis.
		float left = (first.getWidth() - art.getWidth()) / 2f;
		float top = (first.getHeight() - art.getHeight()) / 2f;
		Bitmap shown = draw(first);
		// A point inside the art must match the resource. At one pixel in from the art's left
		// edge, row 5, the view draws red, and that red is removed once another sticker is picked.
		assertEquals(art.getPixel(60, 60), shown.getPixel((int) left + 60, (int) top + 60));
		assertEquals(Color.RED, shown.getPixel((int) left + 1, (int) top + 5));

		StickerViewStickers second = Photos.addSticker(editor, 0, 0);
		ShadowLooper.idleMainLooper();
		// Adding the second sticker takes the red edge off the first.
		assertNotEquals(Color.RED, draw(first).getPixel((int) left + 1, (int) top + 5));

		// Tapping the second sticker at these coordinates must hit its delete control, which
		// detaches that sticker while the first stays on the canvas.
		touch(second, left, top);
		assertFalse(second.isAttachedToWindow());
		assertTrue(first.isAttachedToWindow());
	}

	@Test
	public void aStickerMovesAndScalesAndTouchesOffItReachTheCanvas() {
		StickerViewStickers sticker = Photos.addSticker(editor, 0, 0);
		ShadowLooper.idleMainLooper();
		// The centre pixel is taken as the art's colour. The point 80 right and 10 down starts off
		// the art, and a drag of 30 right and 10 down must bring art under it, so the sticker
		// follows the finger.
		int art = draw(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
		float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
		assertNotEquals(art, draw(sticker).getPixel((int) x + 80, (int) y + 10));
		drag(sticker, x, y, x + 30, y + 10);
		assertEquals(art, draw(sticker).getPixel((int) x + 80, (int) y + 10));

		// A second drag, starting 90 right and 70 down of centre and pulled 60 further out on both
		// axes, must enlarge the art so that x plus 120 shows it too.
		drag(sticker, x + 90, y + 70, x + 150, y + 130);
		assertEquals(art, draw(sticker).getPixel((int) x + 120, (int) y + 10));
		// A touch at (2, 2), off the art, must return false so the event can reach the canvas
		// below.
		assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 2, 2));
	}

	@Test
	public void aTextStickerDragsAndItsHandleTurnsIt() {
		StickerTextView sticker = new StickerTextView(editor);
		sticker.setText("Night");
		canvas.addView(sticker);
		ShadowLooper.idleMainLooper();
		// Dragging from the middle must move the sticker by exactly the finger offset, as
		// translation.
		float middleX = sticker.getWidth() / 2f, middleY = sticker.getHeight() / 2f;
		drag(sticker, middleX, middleY, middleX + 40, middleY + 15);
		assertEquals(40f, sticker.getTranslationX(), 0f);
		assertEquals(15f, sticker.getTranslationY(), 0f);

		// The handle drag uses raw screen coordinates, built from the canvas's screen position
		// plus the sticker's centre, so both points are offsets from that centre.
		int[] at = new int[2];
		canvas.getLocationOnScreen(at);
		float x = at[0] + sticker.getX() + sticker.getWidth() / 2f;
		float y = at[1] + sticker.getY() + sticker.getHeight() / 2f;
		// Child 2 is the handle. Relative to the centre, the finger goes from (50, 20) to (-20,
		// 50). That is a 90 degree turn between two points both about 53.9 away from the centre,
		// so rotation becomes 90 and scale stays 1.
		drag(sticker.getChildAt(2), x + 50, y + 20, x - 20, y + 50);
		assertEquals(90f, sticker.getRotation(), 0.01f);
		assertEquals(1f, sticker.getScaleX(), 0.001f);
	}

	private TextView preview;

	private void popup(int id) {
		// popupView is the editor's text popup. The click goes to one of its controls, and posted
		// work is drained.
		editor.popupView.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Robolectric's showDialog prepares a managed dialog before creating it, where Android creates
	 * it first; so the text dialog is created and prepared here as Android would.
	 */
	private void createTextDialog(int id) {
		Dialog dialog = editor.onCreateDialog(id);
		dialog.create();
		editor.onPrepareDialog(id, dialog);
		// Puts the prepared dialog into the shadow's dialogForId map, so the later showDialog call
		// reuses it instead of building and preparing one in Robolectric's order.
		ReflectionHelpers.<Map<Integer, Dialog>>getField(shadowOf(editor), "dialogForId")
				.put(id, dialog);
	}

	/**
	 * The dialog must be created before the click that shows it.
	 */
	private void enterText(int id, View button, String text) {
		createTextDialog(id);
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(0)).setText(text);
		// The entry field is the dialog's view with id 0. Positive confirms the text, and the
		// looper runs the resulting updates.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void thePopupStylesThePreviewAndDoneAddsThatTextSticker() {
		editor.findViewById(R.id.openPopUp).performClick();
		preview = (TextView) editor.popupView.findViewById(R.id.text);
		// Dialog 0 is the popup's text entry. An entry over 20 letters is refused with a toast and
		// the preview keeps its default text, while a short entry replaces it.
		enterText(0, editor.popupView.findViewById(R.id.alertBox), "More than twenty letters");
		assertEquals("Maximum 20 letters", ShadowToast.getTextOfLatestToast());
		assertEquals("Example Text", preview.getText().toString());
		enterText(0, editor.popupView.findViewById(R.id.alertBox), "Hello");
		assertEquals("Hello", preview.getText().toString());

		// Each popup control restyles the preview, and Done later copies that state onto the
		// sticker.
		Typeface plain = preview.getTypeface();
		popup(R.id.font3);
		assertNotEquals(plain, preview.getTypeface());
		popup(R.id.bold);
		assertTrue(preview.getTypeface().isBold());
		popup(R.id.col2);
		assertEquals(Color.parseColor("#ff5733"), preview.getCurrentTextColor());
		popup(R.id.scol5);
		assertEquals(Color.parseColor("#0d44fa"), preview.getShadowColor());
		// col7 opens a swatch dialog. Child 5 of its first row must give pure green: hue 120 at
		// full saturation and value.
		popup(R.id.col7);
		ViewGroup swatches = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(
				android.R.id.content);
		View green = ((ViewGroup) swatches.getChildAt(0)).getChildAt(5);
		green.performClick();
		int picked = Color.HSVToColor(new float[] { 120, 1, 1 });
		assertEquals(picked, preview.getCurrentTextColor());

		popup(R.id.dismiss);
		// Done appends the text sticker as the canvas's last child, carrying the preview's text,
		// picked colour and bold face.
		StickerTextView sticker = (StickerTextView) canvas.getChildAt(canvas.getChildCount() - 1);
		TextView text = (TextView) sticker.getChildAt(0);
		assertEquals("Hello", text.getText().toString());
		assertEquals(picked, text.getCurrentTextColor());
		assertTrue(text.getTypeface().isBold());

		// Child 1 of the sticker is its delete control. Each removeCanvas press toggles it between
		// visible and invisible.
		View delete = sticker.getChildAt(1);
		assertEquals(View.VISIBLE, delete.getVisibility());
		editor.findViewById(R.id.removeCanvas).performClick();
		assertEquals(View.INVISIBLE, delete.getVisibility());
		editor.findViewById(R.id.removeCanvas).performClick();
		assertEquals(View.VISIBLE, delete.getVisibility());
	}

	@Test
	public void snapTextPutsACaptionBarOnTheCanvas() {
		// Dialog 1 belongs to snap text. Its caption is a StickerTextView1, added last to the
		// canvas and as wide as the canvas.
		enterText(1, editor.findViewById(R.id.snapText), "Midnight");
		TextView caption = (TextView) canvas.getChildAt(canvas.getChildCount() - 1);
		assertTrue(caption instanceof StickerTextView1);
		assertEquals("Midnight", caption.getText().toString());
		assertEquals(canvas.getWidth(), caption.getWidth());
		// The caption slides vertically only: a drag of 30 right and 60 down gives a y translation
		// of 60 and no x translation.
		drag(caption, 50, 10, 80, 70);
		assertEquals(60f, caption.getTranslationY(), 0f);
		assertEquals(0f, caption.getTranslationX(), 0f);
	}
}
