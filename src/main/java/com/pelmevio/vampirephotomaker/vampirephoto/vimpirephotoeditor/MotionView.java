/*
 * Frame layout whose removeEntity undoes the most recent addition by dropping the topmost child.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layer of the canvas holding placed views; the last one placed is removed first.
 */
public class MotionView extends FrameLayout {

	public MotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void removeEntity() {
		// With no children the call does nothing.
		if (getChildCount() > 0) {
			removeViewAt(getChildCount() - 1);
		}
	}
}
