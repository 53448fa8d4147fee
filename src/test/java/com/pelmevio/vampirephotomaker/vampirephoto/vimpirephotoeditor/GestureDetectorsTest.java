/*
 * Feeds hand-built multi-pointer MotionEvents to RotateGestureDetector, MoveGestureDetector and
 * ShoveGestureDetector, with no context, and reads their deltas. event lays out pointers with ids
 * from 0 upward, taken from flat x, y pairs. SECOND_DOWN marks pointer index 1 going down, which
 * starts the two-finger gestures.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {

	/**
	 * The pointer index sits above ACTION_POINTER_INDEX_SHIFT, so this is pointer-down for the
	 * second pointer.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN
			| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	/** An event with one pointer at each x, y pair. */
	private static MotionEvent event(int action, float... xy) {
		// The integer division drops an odd trailing value.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Both timestamps are zero, meta state is 0, and precision is 1 on each axis.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void rotationCountsTheShortTurnWhereTheAngleWrapsAround() {
		final float[] turned = new float[1];
		RotateGestureDetector detector = new RotateGestureDetector(null,
				new RotateGestureDetector.SimpleOnRotateGestureListener() {
					@Override
					public boolean onRotate(RotateGestureDetector d) {
						turned[0] = d.getRotationDegreesDelta();
						return true;
					}
				});
		// At 100 pixels apart, this vertical offset tilts the line between the fingers by 1
		// degree. The move swings it from 1 degree one side of horizontal to 1 degree the other
		// side, across the point where an angle measured from minus 180 to 180 wraps. The raw
		// difference is about 358, but the expected delta is the short turn, -2.
		float twoDegrees = (float) (100 * Math.tan(Math.toRadians(1)));
		detector.onTouchEvent(event(SECOND_DOWN, 100, 100, 0, 100 + twoDegrees));
		assertTrue(detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 0, 100 - twoDegrees)));
		assertEquals(-2f, turned[0], 0.01f);
	}

	@Test
	public void theFocusMovesWithTheFingersButNotWhenOneComesOrGoes() {
		MoveGestureDetector detector = new MoveGestureDetector(null,
				new MoveGestureDetector.SimpleOnMoveGestureListener());
		// One finger moves by (10, 20), so the focus delta equals that move.
		detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 30));
		assertEquals(10f, detector.getFocusDelta().x, 0f);
		assertEquals(20f, detector.getFocusDelta().y, 0f);
		// When the second finger lands, the focus jumps from (20, 30) to the midpoint (70, 30),
		// and that jump must not count. Only the next move's 5 pixels do.
		detector.onTouchEvent(event(SECOND_DOWN, 20, 30, 120, 30));
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 25, 30, 125, 30));
		assertEquals(5f, detector.getFocusDelta().x, 0f);
		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 25, 30, 125, 30));
		// When the second finger lifts, the focus falls back to (25, 30), again not counted, so
		// the lone finger's move to (25, 40) gives (0, 10).
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 25, 40));
		assertEquals(0f, detector.getFocusDelta().x, 0f);
		assertEquals(10f, detector.getFocusDelta().y, 0f);
	}

	@Test
	public void aShoveIsTheVerticalMoveOfTwoFingers() {
		ShoveGestureDetector detector = new ShoveGestureDetector(null,
				new ShoveGestureDetector.SimpleOnShoveGestureListener());
		// Both fingers move down, by 20 and 40 pixels. The shove delta is their average, 30.
		detector.onTouchEvent(event(SECOND_DOWN, 10, 100, 90, 100));
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 120, 90, 140));
		assertEquals(30f, detector.getShovePixelsDelta(), 0f);
	}
}
