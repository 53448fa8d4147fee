/*
 * Test support shared by the editor tests. It writes split red and blue PNGs to the cache dir,
 * opens MainActivity1 with a photo path under "name", taps through the sticker picker, and reads
 * the bitmap an ImageView shows. It also serves as the MediaStore content provider. picked
 * registers it under the media authority and stores the photo path in pickedPath, and every query
 * then answers with one row holding that path, so the app's lookup of a picked URI resolves to the
 * test file.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test photos, the phone's media store as far as a picked photo needs it, and the editor opened
 * as the cropper opens it.
 */
public class Photos extends ContentProvider {

	/**
	 * Static so that the provider instance Robolectric creates can read what picked stored. picked
	 * must therefore run before the app queries.
	 */
	private static String pickedPath;

	/** A photo whose left half is red and right half blue. */
	static Bitmap photo(int width, int height) {
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			// Columns left of width / 2 are red. For width 200, x 0 to 99 is red and x 100 to 199
			// is blue. With an odd width the extra column goes to blue.
			pixels[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	static File write(String name, int width, int height) throws IOException {
		return save(photo(width, height),
				new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
	}

	static File save(Bitmap picture, File file) throws IOException {
		// Creates missing folders, such as PhotoCollage under external storage, before writing.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the colours read back are exactly red and blue. The quality argument
		// has no effect for PNG.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** The result a gallery pick of the photo returns, its media row registered. */
	static Intent picked(File photo) {
		Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
		pickedPath = photo.getAbsolutePath();
		// query ignores the URI and selection, so this id resolves to pickedPath like any other.
		return new Intent().setData(
				ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
	}

	static MainActivity1 openEditor(File photo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity1.class);
		// setup runs the lifecycle through resume, so the returned editor is laid out and ready
		// for clicks.
		return Robolectric.buildActivity(MainActivity1.class, intent.putExtra("name",
				photo.getAbsolutePath())).setup().get();
	}

	static void pick(AdapterView<?> list, int position) {
		// The row view is passed as null, and the id equals the position.
		list.performItemClick(null, position, position);
		ShadowLooper.idleMainLooper();
	}

	/** Stickers, then a category, then a sticker of its grid. */
	static StickerViewStickers addSticker(MainActivity1 editor, int category, int sticker) {
		editor.findViewById(R.id.Stickers).performClick();
		AdapterView<?> categories = (AdapterView<?>) editor.findViewById(R.id.hlvCustomList);
		assertEquals(View.VISIBLE, categories.getVisibility());
		// After Stickers, the category strip must be visible with 8 entries. A category opens a
		// dialog whose gridView1 holds the stickers.
		assertEquals(8, categories.getCount());
		pick(categories, category);
		pick((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridView1), sticker);
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.Convas);
		// New stickers are appended, so the canvas's last child is the one just added.
		return (StickerViewStickers) canvas.getChildAt(canvas.getChildCount() - 1);
	}

	static Bitmap shown(ImageView view) {
		// Casts without checking, so a view holding any drawable other than a BitmapDrawable
		// throws ClassCastException.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args,
			String order) {
		// The cursor takes the caller's projection as its columns, and the one value fills a
		// single column. MatrixCursor rejects a row whose length differs, so callers must ask for
		// exactly one column.
		MatrixCursor cursor = new MatrixCursor(projection);
		cursor.addRow(new Object[] { pickedPath });
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Every URI is reported as PNG, matching what write produces.
		return "image/png";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Nothing is stored: insert returns null, and delete and update report zero rows.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
