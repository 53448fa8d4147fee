/*
 * Loads a photo into a crop view from either the gallery picker or the camera, saves the cropped
 * area as a PNG in app-private storage and opens the editor with that file's path. The photo field
 * is the state the screen shares: onActivityResult fills it from whichever request returned, and
 * the Crop button refuses to act until it is set. Back leads to AddActivity, not to the previous
 * screen.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The cropper screen: a photo from the gallery or the camera goes into the crop view, and Crop
 * opens the editor with the cropped picture's file path in "name".
 */
public class CroperClassExample extends Activity {
	CropImageView cropImageView;
	Bitmap photo;
	/**
	 * The two request codes only need to differ; onActivityResult uses them to tell a camera
	 * result from a gallery result.
	 */
	private final int CAMERA_REQUEST = 20;
	private int PICK_IMAGE_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.croper);
		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		Button gallery = (Button) findViewById(R.id.gallery);
		Button camera = (Button) findViewById(R.id.camera);
		Button crop = (Button) findViewById(R.id.crop);

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pickIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickIntent, PICK_IMAGE_REQUEST);
			}
		});
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
			}
		});
		crop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing to crop until a photo has been chosen.
				if (photo == null) {
					Toast.makeText(CroperClassExample.this, "Select Image First",
							Toast.LENGTH_LONG).show();
					return;
				}
				try {
					// The file name never changes, so every crop overwrites the previous one.
					File f = new File(getFilesDir(), "cropped.png");
					FileOutputStream ostream = new FileOutputStream(f);
					// The quality argument has no effect, because PNG is lossless.
					cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, ostream);
					ostream.close();
					Intent in = new Intent(CroperClassExample.this, MainActivity1.class);
					in.putExtra("name", f.getAbsolutePath());
					startActivity(in);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results leave both the photo and the crop view as they were.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == CAMERA_REQUEST) {
			// The camera returns a small preview bitmap in the "data" extra.
			photo = (Bitmap) data.getExtras().get("data");
		} else if (requestCode == PICK_IMAGE_REQUEST && data.getData() != null) {
			// Resolves the picked content URI to a file path through the DATA column.
			String[] filePathColumn = { MediaStore.MediaColumns.DATA };
			Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null,
					null);
			cursor.moveToFirst();
			String imgDecodableString = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
			cursor.close();
			photo = BitmapFactory.decodeFile(imgDecodableString);
		}
		// This also runs when a pick result carried no URI, and then it reloads the photo already
		// held.
		cropImageView.setImageBitmap(photo);
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, AddActivity.class));
		// finish closes this screen so that it is not left beneath AddActivity.
		finish();
	}
}
