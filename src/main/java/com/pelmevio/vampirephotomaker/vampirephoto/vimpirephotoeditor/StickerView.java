/*
 * Frame layout that wraps a main view supplied by a subclass and places two round controls over
 * its corners. A static list, added to on attach and removed from on detach, lets the static
 * methods switch the controls on every attached sticker together. Dragging the body and dragging
 * the handle share the last raw touch position, and each gesture sets it on its own down event.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A sticker on the canvas: its main view in a border, a delete control at the top left and a
 * handle at the bottom right that scales and rotates it about its centre. A drag moves it. The
 * border and both controls are the control items, which the statics show and hide on every
 * sticker on screen at once.
 */
public abstract class StickerView extends FrameLayout {

	/**
	 * Shared by all stickers. It holds only attached ones, since attaching adds a sticker and
	 * detaching removes it.
	 */
	private static final ArrayList<StickerView> stickersOnScreen = new ArrayList<StickerView>();

	private final View mainView;
	private final GradientDrawable border = new GradientDrawable();
	private final TextView delete, handle;
	private float lastRawX, lastRawY;

	protected StickerView(Context context, View mainView) {
		super(context);
		this.mainView = mainView;
		// The control size is 28 dp in pixels. Insetting the main view by half of it centres each
		// control on a corner of the main view.
		int control = (int) (28 * getResources().getDisplayMetrics().density);
		border.setStroke(2, Color.WHITE);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(control / 2, control / 2, control / 2, control / 2);
		addView(mainView, params);
		delete = addControl("\u2715", Color.RED, Gravity.TOP | Gravity.LEFT, control);
		handle = addControl("\u2922", Color.BLUE, Gravity.BOTTOM | Gravity.RIGHT, control);
		// Removing the sticker from its parent detaches it, which also drops it from the shared
		// list.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(StickerView.this);
			}
		});
		handle.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scaleAndRotate(event);
				// Consuming the handle's down event is what brings its later moves here.
				return true;
			}
		});
		// New stickers start with their controls shown.
		setControlsVisible(true);
	}

	private TextView addControl(String glyph, int color, int gravity, int size) {
		TextView control = new TextView(getContext());
		control.setText(glyph);
		control.setTextColor(Color.WHITE);
		control.setGravity(Gravity.CENTER);
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		dot.setColor(color);
		control.setBackground(dot);
		addView(control, new LayoutParams(size, size, gravity));
		return control;
	}

	/**
	 * Hides the control items of every sticker on screen; the argument is the visibility they are
	 * left with, false to hide them.
	 */
	public static void setControlItemsHidden(boolean visible) {
		for (StickerView sticker : stickersOnScreen) {
			sticker.setControlsVisible(visible);
		}
	}

	public static void setControlItemsVisible() {
		setControlItemsHidden(true);
	}

	void setControlsVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the controls' space, so the sticker's size and centre
		// do not shift when they hide.
		int visibility = visible ? View.VISIBLE : View.INVISIBLE;
		delete.setVisibility(visibility);
		handle.setVisibility(visibility);
		mainView.setBackground(visible ? border : null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		stickersOnScreen.add(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		stickersOnScreen.remove(this);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Raw coordinates are used because local ones shift with the translation being
			// applied.
			setTranslationX(getTranslationX() + event.getRawX() - lastRawX);
			setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
		}
		lastRawX = event.getRawX();
		lastRawY = event.getRawY();
		return true;
	}

	/**
	 * The handle's distance from the centre sets the scale and its direction the rotation, both
	 * relative to where the handle was at the last event.
	 */
	private void scaleAndRotate(MotionEvent event) {
		int[] parent = new int[2];
		((View) getParent()).getLocationOnScreen(parent);
		// This is the centre in screen coordinates. getX already includes the translation, and
		// scale and rotation pivot on the view's centre by default.
		float centerX = parent[0] + getX() + getWidth() / 2f;
		float centerY = parent[1] + getY() + getHeight() / 2f;
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Scale compounds: moving the handle from 100 px to 150 px from the centre multiplies
			// the current scale by 1.5. The angle change is the difference of the two atan2
			// bearings, which is clockwise-positive on screen, as setRotation is.
			float scale = (float) (Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY)
					/ Math.hypot(lastRawX - centerX, lastRawY - centerY));
			setScaleX(getScaleX() * scale);
			setScaleY(getScaleY() * scale);
			setRotation(getRotation() + (float) Math.toDegrees(
					Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX)
							- Math.atan2(lastRawY - centerY, lastRawX - centerX)));
		}
		lastRawX = event.getRawX();
		lastRawY = event.getRawY();
	}
}
