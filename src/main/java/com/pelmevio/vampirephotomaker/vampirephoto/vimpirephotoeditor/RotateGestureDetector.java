/*
 * Tracks the angle of the line from pointer 0 to pointer 1 and hands each move's change in that
 * angle to the listener through getRotationDegreesDelta.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the line between the first two fingers. On each move, onRotate reports how far that
 * line turned since the last event, in degrees, counter-clockwise on screen being positive.
 */
public class RotateGestureDetector {

	public static class SimpleOnRotateGestureListener {
		public boolean onRotate(RotateGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnRotateGestureListener listener;
	private float previousAngle = Float.NaN;
	private float rotationDegreesDelta;

	public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// With fewer than two fingers, or with one lifting, the baseline is cleared, so a later
		// gesture never measures from a stale angle.
		if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP) {
			previousAngle = Float.NaN;
			return false;
		}
		float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
		boolean handled = false;
		// The first event after a reset only sets the baseline. Adding 540 keeps the operand
		// positive for Java's %, and the result lies in [-180, 180). Going from 170 to -170 gives
		// 340, then 880 % 360 = 160, and minus 180 gives -20.
		if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(previousAngle)) {
			// atan2 jumps by 360 where the line passes the negative x axis.
			rotationDegreesDelta = (previousAngle - angle + 540) % 360 - 180;
			handled = listener.onRotate(this);
		}
		previousAngle = angle;
		return handled;
	}

	public float getRotationDegreesDelta() {
		return rotationDegreesDelta;
	}
}
