/*
 * Full-width caption TextView that consumes every touch and follows vertical drags by changing its
 * translationY.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The snap text: a caption bar across the canvas, white text on a translucent dark band, that a
 * drag moves up and down.
 */
public class StickerTextView1 extends TextView {

	private float lastRawY;

	public StickerTextView1(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setBackgroundColor(0x99000000);
		setTextColor(Color.WHITE);
		setTextSize(22);
		setGravity(Gravity.CENTER);
		setPadding(0, 12, 0, 12);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Raw screen coordinates are used because the view's own coordinates shift with the
			// translation being applied.
			setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
		}
		lastRawY = event.getRawY();
		// Returning true on the down event keeps the following move events coming to this view.
		return true;
	}
}
