/*
 * Builds a dialog of colour swatches laid out in a six-column grid. Each swatch's click listener
 * captures its own colour, hands it to the caller's listener and then dismisses the dialog, so the
 * listener runs while the dialog is still showing.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of colours: the initial colour, twelve hues bright and dark, and five greys from black to
 * white. Choosing one reports it and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	public ColorPickerDialog(Context context, int initialColor,
			final OnColorSelectedListener listener) {
		super(context);
		setTitle("Pick a Colour");
		// There are thirty slots. Slot 0 is the initial colour, slots 1 to 12 are hues 0, 30 … 330
		// at full value, and slots 13 to 24 are the same hues at value 0.6. Slots 25 to 29 are
		// greys at value 0, 0.25, 0.5, 0.75 and 1. Six columns make five rows.
		int[] colors = new int[30];
		colors[0] = initialColor;
		for (int i = 0; i < 12; i++) {
			colors[1 + i] = Color.HSVToColor(new float[] { i * 30, 1, 1 });
			colors[13 + i] = Color.HSVToColor(new float[] { i * 30, 1, 0.6f });
		}
		for (int i = 0; i < 5; i++) {
			colors[25 + i] = Color.HSVToColor(new float[] { 0, 0, i / 4f });
		}
		GridLayout grid = new GridLayout(context);
		grid.setColumnCount(6);
		// Swatches are 40 dp converted to pixels, so they keep their size on any screen density;
		// the margins are raw pixels.
		int size = (int) (40 * context.getResources().getDisplayMetrics().density);
		for (final int color : colors) {
			View swatch = new View(context);
			swatch.setBackgroundColor(color);
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onColorSelected(color);
					dismiss();
				}
			});
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.width = size;
			params.height = size;
			params.setMargins(4, 4, 4, 4);
			grid.addView(swatch, params);
		}
		setContentView(grid);
	}
}
