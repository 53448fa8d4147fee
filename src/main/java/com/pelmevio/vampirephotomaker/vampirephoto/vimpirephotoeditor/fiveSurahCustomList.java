/*
 * Shows a string array in a list view, one built-in single-text row per entry, in array order.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * One row a name, in the order of the array given.
 */
public class fiveSurahCustomList extends ArrayAdapter<String> {

	public fiveSurahCustomList(Activity context, String[] names) {
		super(context, android.R.layout.simple_list_item_1, names);
	}
}
