/*
 * Displays a saved image from external storage and lets the user share it or set it as wallpaper.
 * onCreate builds the file path from a static name set elsewhere, decodes the bitmap once into
 * bmp, and keeps the File in f; every share method wraps that same file as a URI, and the
 * wallpaper button reuses bmp. A banner ad is requested on each create, and a connectivity check
 * decides whether the banner or a title text is shown.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class MyWork extends Activity {
	ImageView image;
	TextView imagePath;
	String name;
	// Progress Dialog
	private ProgressDialog pDialog;
	/**
	 * Dialog ids understood by progressDialog: dismiss is 3 and progress_bar_type is 5.
	 */
	public static final int progress_bar_type = 5;
	Button ShareImage, WhatsApp, Twitter, IstaGram, SetWalpaper;
	static int Returnddddd = 2;
	Bitmap bmp;
	private AdView mAdView1;
	File f = null;
	File dir;
	File file;
	public static final int dismiss = 3;
	Intent shareImageIntent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen is requested only below API level 25; from 25 up the window keeps its normal
		// flags.
		if (Build.VERSION.SDK_INT < 25) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.mywork);
		image = (ImageView) findViewById(R.id.L);
		imagePath = (TextView) findViewById(R.id.imagePath);
		ShareImage = (Button) findViewById(R.id.ShareImage);
		WhatsApp = (Button) findViewById(R.id.WhatsApp);
		// The view with id FaceBook is stored in Twitter and drives shareToTwitter.
		Twitter = (Button) findViewById(R.id.FaceBook);
		IstaGram = (Button) findViewById(R.id.IstaGram);
		SetWalpaper = (Button) findViewById(R.id.SetWalpaper);
		TextView titleText=(TextView)findViewById(R.id.titleText);
		mAdView1 = (AdView) findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();
		// The request is sent before the connectivity check, so it goes out even when the banner
		// is then hidden.
		mAdView1.loadAd(adRequest);


		if (!isNetworkAvailable()) {
			mAdView1.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);

		} else {
			mAdView1.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
		}
		// Read from MainActivity1 at create time, so it must be set before this screen starts; a
		// null value would give a path ending in "null".
		name=MainActivity1.str;
		f = new File(android.os.Environment.getExternalStorageDirectory() + "/FlowerCrown/" + name);
		imagePath.setText("" + f);
		// decodeFile returns null when the file is missing or cannot be decoded, and that value is
		// passed on to the ImageView and to the wallpaper button as is.
		bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
		image.setImageBitmap(bmp);
		ShareImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Share_image();
			}
		});

		WhatsApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToWhatsApp();
			}
		});
		Twitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToTwitter();
			}
		});
		IstaGram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToInstagram();
			}
		});
		SetWalpaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				WallpaperManager myWallpaperManager = WallpaperManager
						.getInstance(MyWork.this);
				try {
					// The toast appears only after setBitmap returns.
					myWallpaperManager.setBitmap(bmp);
					Toast.makeText(MyWork.this, "Wallpaper successfully changed", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(MyWork.this, "Wallpaper not changed", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Back just finishes, with no confirm dialog.
		finish();
	}

	public void Share_image() {
		shareImageIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareImageIntent.setType("image/*");

		Uri uri = Uri.fromFile(f);
		shareImageIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(shareImageIntent, "Share Image"));
	}

	public void shareToWhatsApp() {
		shareImageIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareImageIntent.setType("image/*");
		// Setting a package limits the send to that single app.
		shareImageIntent.setPackage("com.whatsapp");

		Uri uri = Uri.fromFile(f);
		shareImageIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(shareImageIntent, "Share Image"));
	}

	public void shareToTwitter() {
		shareImageIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareImageIntent.setType("image/*");
		// Names one exact activity rather than a package, so the intent resolves only to that
		// component.
		shareImageIntent.setClassName("com.twitter.android",
				"com.twitter.android.PostActivity");

			Uri	uri = Uri.fromFile(f);


		shareImageIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(shareImageIntent, "Share Image"));
	}

	public void shareToInstagram() {
		shareImageIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareImageIntent.setType("image/*");
		shareImageIntent.setPackage("com.instagram.android");

		Uri	uri = Uri.fromFile(f);

		shareImageIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(shareImageIntent, "Share Image"));
	}

	@SuppressWarnings("deprecation")
	protected Dialog progressDialog(int id) {
		switch (id) {
			case dismiss:
				pDialog.dismiss();
			default:
				return null;
			case progress_bar_type:
				pDialog = new ProgressDialog(this);
				pDialog.setMessage("Saving & Loading Ad...");
				pDialog.setIndeterminate(false);
				pDialog.setCanceledOnTouchOutside(false);
				pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pDialog.show();
				return pDialog;
		}
	}
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Counts a network as available whenever an active NetworkInfo exists, without checking
		// whether it is connected; null means no active network.
		return activeNetworkInfo != null;
	}
}
