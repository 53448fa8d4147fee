/*
 * Shows the photo whose path arrives in the "image" extra in a GPU-rendered view, lists every
 * filter type from EffectService in a horizontal strip, and applies the tapped filter to the view.
 * Saving renders the current filter into a new PNG, records the file name in the static str for
 * the caller to read after RESULT_OK, and closes the screen.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.meetme.android.horizontallistview.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The Effects screen: the photo named in "image" under the chosen filter of EffectService's list.
 * Save writes the filtered picture into PhotoCollage under external storage, keeps its file name
 * in str and returns RESULT_OK.
 */
public class FilterActivity extends Activity {
	static String str;
	GPUImageView gpuImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter);
		gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
		// The path must name a decodable image file, since the view is given whatever decodeFile
		// returns.
		gpuImageView.setImage(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));

		final List<FilterEffect> filters = EffectService.getInst().getLocalFilters();
		// The titles are empty, so each row shows its filter type's name.
		String[] names = new String[filters.size()];
		for (int i = 0; i < names.length; i++) {
			// The names are the enum constants themselves, and strip positions match the filters
			// list one for one, so a click position indexes filters directly.
			names[i] = filters.get(i).type.name();
		}
		HorizontalListView filterList = (HorizontalListView) findViewById(R.id.filters);
		filterList.setAdapter(new ArrayAdapter<String>(this, R.layout.text_item, names));
		filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// createFilterForType can fail to open a curve asset; the error is printed and
					// the previous filter stays on.
					gpuImageView.setFilter(GPUImageFilterTools.createFilterForType(
							FilterActivity.this, filters.get(position).type));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Button save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					File file = new File(Environment.getExternalStorageDirectory()
							+ "/PhotoCollage");
					file.mkdirs();
					// The current time in the name keeps each saved file distinct.
					String name = "filter" + System.currentTimeMillis() + ".png";
					FileOutputStream ostream = new FileOutputStream(new File(file, name));
					gpuImageView.getGPUImage().getBitmapWithFilterApplied()
							.compress(Bitmap.CompressFormat.PNG, 100, ostream);
					ostream.close();
					str = name;
					setResult(RESULT_OK);
					finish();
				} catch (Exception e) {
					// On any failure no result is set and the screen stays open.
					e.printStackTrace();
				}
			}
		});
	}
}
