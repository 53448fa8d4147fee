/*
 * Drives AddActivity under Robolectric. Its list must be filled by fiveSurahCustomList with 26
 * names, and the main menu button must start CroperClassExample and finish the screen. Back must
 * raise an exit dialog whose three buttons stay, open the store page or leave. answerExitDialog
 * presses back, clicks one button and drains the main looper, so each call answers a freshly shown
 * dialog.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	/**
	 * A field initialiser, so JUnit builds a new, resumed activity for every test method and
	 * nothing carries over between tests.
	 */
	AddActivity screen = Robolectric.setupActivity(AddActivity.class);

	@Test
	public void listsTheNamesAndMainMenuOpensTheCropper() {
		ListView list = (ListView) screen.findViewById(R.id.list);
		assertTrue(list.getAdapter() instanceof fiveSurahCustomList);
		assertEquals(26, list.getAdapter().getCount());
		// Index 25 is the last of the 26 rows, so this also pins the array's order.
		assertEquals("Social Status", list.getAdapter().getItem(25));

		screen.findViewById(R.id.mainMenu).performClick();
		assertEquals(CroperClassExample.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	private void answerExitDialog(int button) {
		screen.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// Idling runs whatever the click posted, such as finishing or starting an activity, before
		// the caller checks it.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void backAsksNoStaysRateOpensTheStoreYesLeaves() {
		// The negative button keeps the screen open, so the same activity can answer the next two
		// dialogs.
		answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(screen.isFinishing());

		answerExitDialog(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.pixeleffects",
				shadowOf(screen).getNextStartedActivity().getDataString());
		assertFalse(screen.isFinishing());

		answerExitDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}
}
