/*
 * Tracks the mean y of pointers 0 and 1 and hands each move's change to the listener through
 * getShovePixelsDelta. Other events only reset or record the baseline.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the first two fingers up and down. On each move, onShove reports how far their mean
 * height changed since the last event, in pixels, downwards being positive.
 */
public class ShoveGestureDetector {

	public static class SimpleOnShoveGestureListener {
		public boolean onShove(ShoveGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnShoveGestureListener listener;
	private float previousY = Float.NaN;
	private float shovePixelsDelta;

	public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Fewer than two fingers, or one lifting, clears the baseline; the next event then only
		// records a new one.
		if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP) {
			previousY = Float.NaN;
			return false;
		}
		float y = (event.getY(0) + event.getY(1)) / 2;
		boolean handled = false;
		if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(previousY)) {
			// A mean y going from 300 to 310 gives a delta of +10.
			shovePixelsDelta = y - previousY;
			handled = listener.onShove(this);
		}
		previousY = y;
		return handled;
	}

	public float getShovePixelsDelta() {
		return shovePixelsDelta;
	}
}
