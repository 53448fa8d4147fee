/*
 * Wraps a TextView as the main view of a sticker and forwards text, colour, shadow, face and style
 * changes straight to it.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The text sticker: white text that the popup's choices restyle.
 */
public class StickerTextView extends StickerView {

	private final TextView textView;

	public StickerTextView(Context context) {
		// No statement may come before super(), so the new TextView reaches both the superclass
		// and the field through this private constructor's parameter.
		this(context, new TextView(context));
	}

	private StickerTextView(Context context, TextView textView) {
		super(context, textView);
		this.textView = textView;
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(30);
		textView.setPadding(8, 8, 8, 8);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setShadowLayer(float radius, float dx, float dy, int color) {
		textView.setShadowLayer(radius, dx, dy, color);
	}

	public void setColor(int color) {
		textView.setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		textView.setTypeface(typeface);
	}

	/**
	 * 0 normal, 1 bold, 2 italic, 3 bold italic: Typeface's style constants.
	 */
	public void setStyle(int style) {
		// A null face with a style selects the default family, replacing any face set earlier
		// through setTypeface.
		textView.setTypeface(null, style);
	}
}
