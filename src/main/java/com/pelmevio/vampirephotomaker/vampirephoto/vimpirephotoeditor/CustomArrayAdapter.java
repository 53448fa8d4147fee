/*
 * Draws one drawable per position into a recycled ImageView. The string values only set how many
 * items there are; the images field supplies what each item shows.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * The frames grid: item n shows the editor's frame mThumbIds[n]. The other picture strips and
 * grids extend it with their own drawables.
 */
public class CustomArrayAdapter extends ArrayAdapter<String> {

	protected Integer[] images;

	public CustomArrayAdapter(Context context, String[] values) {
		// The context must be MainActivity1, whose mThumbIds supply the images.
		this(context, values, ((MainActivity1) context).mThumbIds);
	}

	CustomArrayAdapter(Context context, String[] values, Integer[] images) {
		super(context, R.layout.grid_item, values);
		this.images = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.grid_item,
					parent, false);
		}
		// images needs at least as many entries as values, or this index runs past the end of the
		// array.
		image.setImageResource(images[position]);
		return image;
	}
}
