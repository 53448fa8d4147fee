/*
 * Extends the text sticker with setInEdit, which maps edit mode straight onto the visibility of
 * the sticker's controls.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;

/**
 * A text sticker whose controls show only while it is being edited.
 */
public class BubbleTextView extends StickerTextView {

	public BubbleTextView(Context context) {
		super(context);
	}

	public void setInEdit(boolean isInEdit) {
		setControlsVisible(isInEdit);
	}
}
