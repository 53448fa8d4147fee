/*
 * Turns raw touch events into movement of the focus. onTouchEvent recomputes the mean pointer
 * position on every event, and only move events hand the change to the listener, which reads it
 * through getFocusDelta.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus, the mean position of the fingers down. On each move, onMove reports how far
 * it went since the last event, in pixels. A finger put down or lifted moves the focus without
 * reporting it.
 */
public class MoveGestureDetector {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MoveGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnMoveGestureListener listener;
	private final PointF focusDelta = new PointF();
	private float focusX, focusY;

	public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// On a pointer-up event the lifting finger is still present, so its index is left out of
		// the mean.
		int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
				? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != lifted) {
				x += event.getX(i);
				y += event.getY(i);
				count++;
			}
		}
		x /= count;
		y /= count;
		boolean handled = false;
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			focusDelta.set(x - focusX, y - focusY);
			handled = listener.onMove(this);
		}
		// Updating the focus on every event makes a finger going down or up reset the baseline.
		// Lifting one of two fingers at (0,0) and (100,0) moves the focus from (50,0) to (0,0)
		// without reporting it.
		focusX = x;
		focusY = y;
		return handled;
	}

	public PointF getFocusDelta() {
		return focusDelta;
	}
}
