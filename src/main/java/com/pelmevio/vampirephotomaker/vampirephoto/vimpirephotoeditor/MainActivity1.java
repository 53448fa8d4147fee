/*
 * An Android photo-editing screen: it decodes the image path passed in the "name" extra, shows it
 * as the background, and lets the user layer sticker images, frames, masks, blur, flips and styled
 * text over it before capturing the canvas layout to a PNG. Click handlers mostly switch panel
 * visibility and set integer mode fields (cameraGallary, backGroundChecker, Ghost, type, color,
 * scolor). Later handlers and onActivityResult read those fields to choose a branch. Sticker
 * pictures returned through onActivityResult fill the jangoo views one at a time, and onTouch
 * applies one shared gesture matrix to whichever of them is touched. Text stickers are set up in a
 * popup whose choices are stored as codes and replayed onto a new StickerTextView when the popup
 * is dismissed. Saving must come before sharing, and after a save an interstitial ad or a direct
 * finish leads to MyWork.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements OnTouchListener so one onTouch method drives every jangoo view that registers this
 * activity as its listener.
 */
public class MainActivity1 extends Activity implements OnTouchListener {
	/**
	 * Ten overlay slots, filled in order jangoo2 to jangoo11 by the 1111 result path and emptied
	 * in reverse by the cross button; Ghost records how far the filling has got.
	 */
	ImageView jangoo2, jangoo3, jangoo4, jangoo5, jangoo6, jangoo7, jangoo8,
			jangoo9, jangoo10, jangoo11;
	protected MotionView motionView;
	Button frame, btnSave, Reset, cross, ShareImage;
	RelativeLayout MenuBar;
	RelativeLayout rel;
	Drawable d;
	StickerTextView1 tv_sticker1;
	ImageView backgroundImage;
	Bitmap bitmap;
	ImageView main_img;
	InterstitialAd mInterstitialAd;
	private AdView mAdView1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_one);
		TextView titleText = (TextView) findViewById(R.id.titleText);
		mAdView1 = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest);
		if (!isNetworkAvailable()) { // without a network the banner is hidden
										// and the title shown instead
			mAdView1.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
		} else {
			mAdView1.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);

		}
		main_img = (ImageView) findViewById(R.id.main_img);
		// Prepare the Interstitial Ad
		mInterstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.add_Interstial));

		// Prepare an Interstitial Ad Listener
		mInterstitialAd.setAdListener(new AdListener() {
			// Runs when the user closes the interstitial shown after a save. A new ad is requested
			// for later, then the same finish-and-open-MyWork step runs that save_image uses when
			// no ad is loaded.
			public void onAdClosed() {
				// Call next activity.
				requestNewInterstitial();
				finish();
				Intent myWorkIntent = new Intent(MainActivity1.this, MyWork.class);
				startActivity(myWorkIntent);
				super.onAdClosed();
			}
		});
		// Initiate a generic request to load it with an ad
		requestNewInterstitial();
		// mViews must exist before any sticker is added, since addStickerView and the sticker
		// callbacks append to it and reorder it.
		mViews = new ArrayList<View>();
		Display display = getWindowManager().getDefaultDisplay();
		// The gesture focus starts at the screen centre, and onTouch moves the image centre onto
		// this point. For a 1080×1920 display the focus is (540, 960).
		mFocusX = display.getWidth() / 2f;
		mFocusY = display.getHeight() / 2f;
		jangoo2 = (ImageView) findViewById(R.id.jangoo2);
		jangoo3 = (ImageView) findViewById(R.id.jangoo3);
		jangoo4 = (ImageView) findViewById(R.id.jangoo4);
		jangoo5 = (ImageView) findViewById(R.id.jangoo5);
		jangoo6 = (ImageView) findViewById(R.id.jangoo6);
		jangoo7 = (ImageView) findViewById(R.id.jangoo7);
		jangoo8 = (ImageView) findViewById(R.id.jangoo8);
		jangoo9 = (ImageView) findViewById(R.id.jangoo9);
		jangoo10 = (ImageView) findViewById(R.id.jangoo10);
		jangoo11 = (ImageView) findViewById(R.id.jangoo11);

		Reset = (Button) findViewById(R.id.Reset);

		backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
		opacityBar = (SeekBar) findViewById(R.id.opacity);

		motionView = (MotionView) findViewById(R.id.main_motion_view);

		// Overlay slots start hidden and are revealed one by one as Ghost advances in
		// onActivityResult; the opacity bar starts hidden too.
		jangoo2.setVisibility(View.GONE);
		jangoo3.setVisibility(View.GONE);
		jangoo4.setVisibility(View.GONE);
		jangoo5.setVisibility(View.GONE);
		jangoo6.setVisibility(View.GONE);
		jangoo7.setVisibility(View.GONE);
		jangoo8.setVisibility(View.GONE);
		jangoo9.setVisibility(View.GONE);
		jangoo10.setVisibility(View.GONE);
		opacityBar.setVisibility(View.GONE);

		btnSave = (Button) findViewById(R.id.Save);
		ShareImage = (Button) findViewById(R.id.ShareImage);
		cross = (Button) findViewById(R.id.cross);
		frame = (Button) findViewById(R.id.frame);

		rel = (RelativeLayout) findViewById(R.id.Convas);

		removeCanvas = (TextView) findViewById(R.id.removeCanvas);
		MenuBar = (RelativeLayout) findViewById(R.id.menuBar);
		// Only jangoo2 gets the touch listener up front; every later slot gets it in
		// onActivityResult when it is first shown.
		jangoo2.setOnTouchListener(this);

		frame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFramesDialog(position);
			}

		});

		removeCanvas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// canvasRemove flips between 1 and 2 on each click, hiding or showing the
				// StickerView control items. It stays 0 until btnDismiss adds a text sticker, so
				// clicks before that do nothing.
				if (canvasRemove == 1) {
					canvasRemove = 2;
					StickerView.setControlItemsHidden(controlItemsVisible);
				} else if (canvasRemove == 2) {
					canvasRemove = 1;
					StickerView.setControlItemsVisible();
				}
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				save_image();
			}
		});

		ShareImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Share_image();
			}
		});

		Reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reset restores originalBitmap to the background view only. Stickers, frames,
				// overlays and any layout background set by the colour or preset lists are left as
				// they are.
				bitmap = originalBitmap;
				backgroundImage.setImageBitmap(bitmap);
			}
		});

		backgroundImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// clicked becomes 1 only in addStickerView, which also sets mCurrentView, so this
				// check keeps the tap from reaching a null current sticker. Tapping the background
				// takes the current sticker out of edit mode.
				if (clicked == 1){
				mCurrentView.setInEdit(false);}

			}
		});

		cross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes overlays newest first. Ghost names the last filled slot (Ghost 11 means
				// jangoo11), and each click hides that slot and steps Ghost down by one. At Ghost
				// 2 the cross button hides itself, because the step returns to the empty state
				// Ghost 1.
				if (Ghost == 11) {
					Ghost = 10;
					jangoo11.setVisibility(View.GONE);
				} else if (Ghost == 10) {
					Ghost = 9;
					jangoo10.setVisibility(View.GONE);
				} else if (Ghost == 9) {
					Ghost = 8;
					jangoo9.setVisibility(View.GONE);
				} else if (Ghost == 8) {
					Ghost = 7;
					jangoo8.setVisibility(View.GONE);
				} else if (Ghost == 7) {
					Ghost = 6;
					jangoo7.setVisibility(View.GONE);
				} else if (Ghost == 6) {
					Ghost = 5;
					jangoo6.setVisibility(View.GONE);
				} else if (Ghost == 5) {
					Ghost = 4;
					jangoo5.setVisibility(View.GONE);
				} else if (Ghost == 4) {
					Ghost = 3;
					jangoo4.setVisibility(View.GONE);
				} else if (Ghost == 3) {
					Ghost = 2;
					jangoo3.setVisibility(View.GONE);
				} else if (Ghost == 2) {
					cross.setVisibility(View.INVISIBLE);
					Ghost = 1;
					jangoo2.setVisibility(View.GONE);
				}
			}
		});

		// Start-up modes: cameraGallary 3 makes blur and flip use bitmap, the decoded input image,
		// and backGroundChecker 3 selects the Blur button's branch for that same image.
		cameraGallary = 3;
		backGroundChecker = 3;
		flipper = 1;

		// The path must decode to a bitmap because its width and height are read straight away.
		// path is static and is also handed to FilterActivity.
		path = (String) getIntent().getExtras().get("name");
		bitmap = BitmapFactory.decodeFile(path);

		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// originalBitmap keeps this first decode for Reset, since bitmap is later replaced by
		// filter, mask and scale steps.
		originalBitmap = bitmap;
		imageCroper = 1;
		backgroundImage.setImageBitmap(bitmap);
		Toast.makeText(this, "Double Tap To Zoom, Drag To Adjust Image",
				Toast.LENGTH_LONG).show();
		opacityBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						// Dividing by 255 maps the bar to a view alpha between 0 and 1, so
						// progress 128 gives about 0.5. Only the slot named by Ghost (2 to 10),
						// the most recently filled one, changes.
						if (Ghost == 2) {
							jangoo2.setAlpha(progress / 255.0f);
						} else if (Ghost == 3) {
							jangoo3.setAlpha(progress / 255.0f);
						} else if (Ghost == 4) {
							jangoo4.setAlpha(progress / 255.0f);
						} else if (Ghost == 5) {
							jangoo5.setAlpha(progress / 255.0f);
						} else if (Ghost == 6) {
							jangoo6.setAlpha(progress / 255.0f);
						} else if (Ghost == 7) {
							jangoo7.setAlpha(progress / 255.0f);
						} else if (Ghost == 8) {
							jangoo8.setAlpha(progress / 255.0f);
						} else if (Ghost == 9) {
							jangoo9.setAlpha(progress / 255.0f);
						} else if (Ghost == 10) {
							jangoo10.setAlpha(progress / 255.0f);
						}

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});

		mHlvCustomList = (HorizontalListView) findViewById(R.id.hlvCustomList);

		backImagesArray = (HorizontalListView) findViewById(R.id.backImagesArray);

		MaskingArray = (HorizontalListView) findViewById(R.id.masking);

		colors = (HorizontalListView) findViewById(R.id.colors);

		CustomArrayAdapter15 adapter = new CustomArrayAdapter15(this,
				mCustomData);
		MaskCustomArrayAdapter MaskAdapter = new MaskCustomArrayAdapter(this,
				masking);

		mHlvCustomList.setAdapter(adapter);

		MaskingArray.setAdapter(MaskAdapter);

		backImagesArray.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundResource(backgroundIds[position]);

			}
		});

		colors.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A colour choice marks the background as non-photo (backGroundChecker 1), which
				// makes Blur show a toast and Flip hide backFlip. It then redraws the current mask
				// over bitmap.
				backGroundChecker = 1;
				colorPosition = position;
				makeMaskImage(backgroundImage, mask, colorPosition);
			}
		});

		MaskingArray.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// mask holds the chosen index into maskingImages; the masking adapter array also
				// has 26 entries, so list positions and drawable indices line up.
				mask = position;
				makeMaskImage(backgroundImage, mask, colorPosition);
			}
		});

		mHlvCustomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Cat records the chosen category so that addStickerView, called later from the
				// dialog's grid, picks the matching adapter array.
				Cat = position;
				showStickersDialog(position);

			}
		});
		final Button gallary = (Button) findViewById(R.id.backGallary);
		final Button photoButton = (Button) findViewById(R.id.backCamera);
		final Button backDilogColor = (Button) findViewById(R.id.backDilogColor);
		final Button backGround = (Button) findViewById(R.id.backGround);
		final Button pixelEffect = (Button) findViewById(R.id.pixelEffect);
		final Button Blur = (Button) findViewById(R.id.Blur);
		final Button Stickers = (Button) findViewById(R.id.Stickers);
		final Button frontFlip = (Button) findViewById(R.id.frontFlip);
		final Button backFlip = (Button) findViewById(R.id.backFlip);

		final Button crossStick = (Button) findViewById(R.id.crossStick);

		RemoveStickers = (LinearLayout) findViewById(R.id.RemoveStickers);
		final Button Flip = (Button) findViewById(R.id.Flip);
		final Button Rotate = (Button) findViewById(R.id.RotateRight);
		final Button RotateLeft = (Button) findViewById(R.id.RotateLeft);
		final Button BackRotate = (Button) findViewById(R.id.RotateBack);
		final Button Crop = (Button) findViewById(R.id.Crop);

		final Button Effects = (Button) findViewById(R.id.Effects);

		final LinearLayout lin = (LinearLayout) findViewById(R.id.backGroundImageSelection);
		seekBar = (SeekBar) findViewById(R.id.blur_radius);

		colors.setVisibility(View.GONE);
		RemoveStickers.setVisibility(View.GONE);

		gallary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// backGroundChecker 2 routes Blur to its photo branch. The picked image arrives in
				// onActivityResult under PICK_IMAGE_REQUEST.
				backGroundChecker = 2;
				backImagesArray.setVisibility(View.GONE);
				Intent pickIntent = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickIntent, PICK_IMAGE_REQUEST);
			}
		});
		crossStick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				removeSticker();

			}
		});
		photoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The capture result returns only the small bitmap in the "data" extra, which
				// onActivityResult reads as thumbnail.
				backGroundChecker = 2;
				backImagesArray.setVisibility(View.GONE);
				colors.setVisibility(View.GONE);
				final Intent photoCaptureIntent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

				startActivityForResult(photoCaptureIntent, CAMERA_REQUEST);

			}
		});
		backDilogColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Shows the colour list in place of the photo source buttons; a colour tap then
				// runs makeMaskImage.
				backImagesArray.setVisibility(View.GONE);
				colors.setVisibility(View.VISIBLE);
				photoButton.setVisibility(View.GONE);
				gallary.setVisibility(View.GONE);
				backDilogColor.setVisibility(View.GONE);

			}
		});

		Effects.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FilterActivity receives the same path under two keys and reports back under
				// request code 12345. The result handler reads the static FilterActivity.str for
				// the output name, not the returned intent.
				Intent filterIntent = new Intent(MainActivity1.this,
						FilterActivity.class);
				filterIntent.putExtra("name", path);
				filterIntent.putExtra("image", path);
				filterIntent.putExtra("module", 1);
				startActivityForResult(filterIntent, 12345);
			}
		});

		seekBar.setOnSeekBarChangeListener(onSeekBarChanged());

		backGround.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Shows only the colour list and hides the other tool panels and the flip and blur
				// controls.
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				photoButton.setVisibility(View.INVISIBLE);
				gallary.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.VISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);

				backFlip.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				MaskingArray.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
			}
		});
		pixelEffect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// backGroundButtonChecker 2 marks the mask panel as active, and the MaskingArray
				// list is the one made visible.
				backGroundButtonChecker = 2;
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				photoButton.setVisibility(View.INVISIBLE);
				gallary.setVisibility(View.INVISIBLE);
				MaskingArray.setVisibility(View.VISIBLE);
				colors.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);

				backFlip.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				MenuBar.setVisibility(View.VISIBLE);

			}
		});
		Blur.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backGroundButtonChecker = 1;
				// backGroundChecker picks the branch. 1 (a colour or preset background) only
				// warns. 2 (camera or gallery photo) and 3 (the input image) reveal the blur
				// radius bar, and branch 2 also hides the colour list.
				if (backGroundChecker == 1) {
					backFlip.setVisibility(View.GONE);
					Toast.makeText(MainActivity1.this,
							"only Blur Background Images", Toast.LENGTH_SHORT)
							.show();

				} else if (backGroundChecker == 2) {
					lin.setVisibility(View.INVISIBLE);
					colors.setVisibility(View.GONE);
					backDilogColor.setVisibility(View.INVISIBLE);
					seekBar.setVisibility(View.VISIBLE);
					mHlvCustomList.setVisibility(View.INVISIBLE);
					frontFlip.setVisibility(View.INVISIBLE);
					backFlip.setVisibility(View.INVISIBLE);
				} else if (backGroundChecker == 3) {
					lin.setVisibility(View.INVISIBLE);

					backDilogColor.setVisibility(View.INVISIBLE);
					seekBar.setVisibility(View.VISIBLE);
					mHlvCustomList.setVisibility(View.INVISIBLE);
					frontFlip.setVisibility(View.INVISIBLE);
					backFlip.setVisibility(View.INVISIBLE);
				}
			}
		});

		Stickers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backGroundButtonChecker = 1;
				colors.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.VISIBLE);
				backImagesArray.setVisibility(View.GONE);
				MaskingArray.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				MenuBar.setVisibility(View.VISIBLE);
			}
		});
		Flip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// backFlip is offered only while the background is a photo; a colour or preset
				// background (backGroundChecker 1) hides it.
				if (backGroundChecker == 1) {
					backFlip.setVisibility(View.GONE);
				} else {
					backFlip.setVisibility(View.VISIBLE);
				}
				backGroundButtonChecker = 1;
				colors.setVisibility(View.GONE);

				backImagesArray.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.VISIBLE);

			}
		});
		
		backFlip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each branch blurs the source that cameraGallary names at the current rate and
				// mirrors it through flip. The blur runs at once on the UI thread. The result is
				// shown after 1 s and the spinner closed after 2 s, so the show always comes
				// before the dismiss. The blurred bitmap is kept in a field so the delayed
				// runnable can reach it.
				if (cameraGallary == 1) {
					progressDialog(progress_bar_type);
					blurredThumbnail = blur(thumbnail, rate);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage.setImageBitmap(flip(blurredThumbnail));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 2) {
					progressDialog(progress_bar_type);
					blurredGallery = blur(backGallary, rate);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage.setImageBitmap(flip(blurredGallery));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 3) {
					progressDialog(progress_bar_type);
					blurredBitmap = blur(bitmap, rate);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage.setImageBitmap(flip(blurredBitmap));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 4) {
					progressDialog(progress_bar_type);
					blurredSelectedImage = blur(yourSelectedImage, rate);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage.setImageBitmap(flip(blurredSelectedImage));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				}
			}
		});

		BackRotate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click adds 90 degrees to the view's current rotation, so four clicks give
				// 360, the starting orientation.
				backgroundImage.setRotation(backgroundImage.getRotation() + 90);
			}
		});
		// Places jangoo2 before any touch. With the default 10×10 image size and scale 0.4 the
		// scaled centre is (2, 2), so the translate puts the image centre on the screen centre set
		// above.
		float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
		float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

		mMatrix.postScale(mScaleFactor, mScaleFactor);
		mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY
				- scaledImageCenterY);
		jangoo2.setImageMatrix(mMatrix);

		// All three detectors write into shared fields (scale, rotation, focus) that onTouch
		// reads. They must exist before any overlay can be touched.
		mScaleDetector = new ScaleGestureDetector(getApplicationContext(),
				new ScaleListener());
		mRotateDetector = new RotateGestureDetector(getApplicationContext(),
				new RotateListener());
		mMoveDetector = new MoveGestureDetector(getApplicationContext(),
				new MoveListener());

		btnOpenPopup = (Button) findViewById(R.id.openPopUp);
		btnOPenSnapText = (Button) findViewById(R.id.snapText);
		btnOpenPopup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each opening inflates a fresh popup and rewires all its controls. Choices are
				// saved in fields (type, color, scolor, dx, dy, radius, dilogColor) that outlive
				// the popup, so the next text sticker starts from the last settings.
				LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				popupView = layoutInflater.inflate(R.layout.popup, null);
				popupWindow = new PopupWindow(popupView,
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

				
				btnDismiss = (Button) popupView.findViewById(R.id.dismiss);

				fontStyleDisplay = (Button) popupView.findViewById(R.id.style);
				fontColorDisplay = (Button) popupView.findViewById(R.id.color);
				bold = (Button) popupView.findViewById(R.id.bold);
				italic = (Button) popupView.findViewById(R.id.italic);
				boldItalic = (Button) popupView.findViewById(R.id.boldItalic);
				normal = (Button) popupView.findViewById(R.id.normal);

				alertBox = (Button) popupView.findViewById(R.id.alertBox);
				alertText = (TextView) popupView.findViewById(R.id.text);

				col1 = (TextView) popupView.findViewById(R.id.col1);
				col2 = (TextView) popupView.findViewById(R.id.col2);
				col3 = (TextView) popupView.findViewById(R.id.col3);
				col4 = (TextView) popupView.findViewById(R.id.col4);
				col5 = (TextView) popupView.findViewById(R.id.col5);
				col6 = (TextView) popupView.findViewById(R.id.col6);
				col7 = (TextView) popupView.findViewById(R.id.col7);

				scol1 = (TextView) popupView.findViewById(R.id.scol1);
				scol2 = (TextView) popupView.findViewById(R.id.scol2);
				scol3 = (TextView) popupView.findViewById(R.id.scol3);
				scol4 = (TextView) popupView.findViewById(R.id.scol4);
				scol5 = (TextView) popupView.findViewById(R.id.scol5);
				scol6 = (TextView) popupView.findViewById(R.id.scol6);
				scol7 = (Button) popupView.findViewById(R.id.scol7);

				font1 = (TextView) popupView.findViewById(R.id.font1);
				font2 = (TextView) popupView.findViewById(R.id.font2);
				font3 = (TextView) popupView.findViewById(R.id.font3);
				font4 = (TextView) popupView.findViewById(R.id.font4);
				font5 = (TextView) popupView.findViewById(R.id.font5);
				font6 = (TextView) popupView.findViewById(R.id.font6);
				font7 = (TextView) popupView.findViewById(R.id.font7);
				font8 = (TextView) popupView.findViewById(R.id.font8);
				font9 = (TextView) popupView.findViewById(R.id.font9);

				final SeekBar dxBar = (SeekBar) popupView.findViewById(R.id.seek1);
				final SeekBar dyBar = (SeekBar) popupView.findViewById(R.id.seek2);
				final SeekBar radiusBar = (SeekBar) popupView.findViewById(R.id.seek3);

				final RelativeLayout styles = (RelativeLayout) popupView
						.findViewById(R.id.styles);
				final RelativeLayout fonts = (RelativeLayout) popupView
						.findViewById(R.id.fonts);
				final RelativeLayout shadowcolor = (RelativeLayout) popupView
						.findViewById(R.id.shadowcolor);
				final RelativeLayout layout = (RelativeLayout) popupView
						.findViewById(R.id.list);
				// Both style panels start hidden. The style tab shows the font and style panels,
				// and the colour tab shows the shadow colour panel instead.
				styles.setVisibility(View.GONE);
				fonts.setVisibility(View.GONE);
				shadowcolor.setVisibility(View.GONE);

				fontStyleDisplay.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
						styles.setVisibility(View.VISIBLE);
						fonts.setVisibility(View.VISIBLE);
						shadowcolor.setVisibility(View.GONE);
					}
				});
				fontColorDisplay.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
						styles.setVisibility(View.GONE);
						fonts.setVisibility(View.GONE);
						shadowcolor.setVisibility(View.VISIBLE);
					}
				});
				alertText.setText("Example Text");
				dxBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Progress is shifted by 50 so that progress 50 means no offset: 80 gives
						// a shadow dx of 30, and 20 gives −30. The live preview uses the current
						// dy, radius and dilogColor.
						alertText.setShadowLayer(radius, progress - 50, dy,
								dilogColor);
						dx = progress - 50;
					}
				});

				dyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						alertText.setShadowLayer(radius, dx, progress - 50,
								dilogColor);
						dy = progress - 50;
					}
				});
				radiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The radius bar sets the shadow radius directly; before it moves, radius
						// is 1.5.
						alertText.setShadowLayer(progress, dx, dy,
								dilogColor);
						radius = progress;
					}
				});

				// Once a text sticker exists (sticker 1), opening the popup hides the StickerView
				// control items.
				if (sticker == 1) {
					StickerView.setControlItemsHidden(controlItemsVisible);
				}
				alertBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// check counts edits and strongCheck marks that text was typed; btnDismiss
						// uses both to choose between value and the placeholder text.
						check++;
						strongCheck = 1;
						showDialog(DLG_TEXT);

					}

				});

				bold.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// type holds only the last pick, so a style choice (7 to 10) replaces an
						// earlier font choice (1 to 6 or 11 to 13) for the sticker built in
						// btnDismiss. Passing a null typeface also resets the preview to the
						// default family.
						type = 7;
						normal.setBackgroundResource(R.drawable.btn_normal);
						alertText.setTypeface(null, Typeface.BOLD);
						bold.setBackgroundResource(R.drawable.btn_bold_hover);

					}
				});
				italic.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						type = 8;
						normal.setBackgroundResource(R.drawable.btn_normal);
						alertText.setTypeface(null, Typeface.ITALIC);

						italic.setBackgroundResource(R.drawable.btn_italics_hover);

					}
				});

				boldItalic.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						type = 9;
						normal.setBackgroundResource(R.drawable.btn_normal);
						alertText.setTypeface(null, Typeface.BOLD_ITALIC);
						boldItalic
								.setBackgroundResource(R.drawable.btn_bold_italics_hover);

					}

				});

				normal.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						type = 10;
						alertText.setTypeface(null, Typeface.NORMAL);
						normal.setBackgroundResource(R.drawable.btn_normal_hover);
						boldItalic
								.setBackgroundResource(R.drawable.btn_bold_italics);
						italic.setBackgroundResource(R.drawable.btn_italics);
						bold.setBackgroundResource(R.drawable.btn_bold);
					}
				});

				col1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// color stores the pick as a code from 1 to 7, which btnDismiss maps back
						// to the same hex value. col7 instead opens a picker, whose result is kept
						// in dilogColorFont.
						color = 1;
						alertText.setTextColor(Color.parseColor("#000000"));
					}
				});
				col2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						color = 2;
						alertText.setTextColor(Color.parseColor("#ff5733"));
					}
				});
				col3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						color = 3;
						alertText.setTextColor(Color.parseColor("#fff133"));
					}
				});
				col4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						color = 4;
						alertText.setTextColor(Color.parseColor("#56ff33"));
					}
				});
				col5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						color = 5;
						alertText.setTextColor(Color.parseColor("#0d44fa"));
					}
				});
				col6.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						color = 6;
						alertText.setTextColor(Color.parseColor("#fa0de9"));
					}
				});
				col7.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						color = 7;
						showTextColorPicker();
					}
				});

				scol1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// scolor codes mirror the color codes. dilogColor is updated too, because
						// the dx, dy and radius bars redraw the preview shadow with it.
						scolor = 1;
						alertText.setShadowLayer(radius, dx, dy,
								Color.parseColor("#000000"));
						dilogColor = Color.parseColor("#000000");
					}
				});
				scol2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						scolor = 2;
						alertText.setShadowLayer(radius, dx, dy,
								Color.parseColor("#ff5733"));
						dilogColor = Color.parseColor("#ff5733");
					}
				});
				scol3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						scolor = 3;
						alertText.setShadowLayer(radius, dx, dy,
								Color.parseColor("#fff133"));
						dilogColor = Color.parseColor("#fff133");
					}
				});
				scol4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						scolor = 4;
						alertText.setShadowLayer(radius, dx, dy,
								Color.parseColor("#56ff33"));
						dilogColor = Color.parseColor("#56ff33");
					}
				});
				scol5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						scolor = 5;
						alertText.setShadowLayer(radius, dx, dy,
								Color.parseColor("#0d44fa"));
						dilogColor = Color.parseColor("#0d44fa");
					}
				});
				scol6.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						scolor = 6;
						alertText.setShadowLayer(radius, dx, dy,
								Color.parseColor("#fa0de9"));
						dilogColor = Color.parseColor("#fa0de9");
					}
				});

				scol7.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						scolor = 7;
						showShadowColorPicker();
					}
				});

				font1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Each font button loads its asset on every click and records a type code.
						// btnDismiss reloads the asset from that code, so a font path changed here
						// must change there as well.
						type = 1;
						String fontPath = "fonts/BLKCHCRY.TTF";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});

				font2.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						type = 2;
						String fontPath = "fonts/Qoncrete.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});

				font3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						type = 3;
						String fontPath = "fonts/CoventryGarden.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});
				font4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						type = 4;
						String fontPath = "fonts/RaceFlow.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});
				font5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						type = 5;
						String fontPath = "fonts/Relief_BD.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});
				font6.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						type = 6;
						String fontPath = "fonts/LABRIT__.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});
				font7.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						type = 11;
						String fontPath = "fonts/quaderno_bianco_regular.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});
				font8.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						type = 12;
						String fontPath = "fonts/Thirdly.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});
				font9.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						type = 13;
						String fontPath = "fonts/FutureStyle.ttf";
						tf = Typeface.createFromAsset(getAssets(), fontPath);
						alertText.setTypeface(tf);

					}
				});

				btnDismiss.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Builds a new StickerTextView from the stored codes rather than by
						// copying alertText, then adds it to the canvas layout and closes the
						// popup.
						StickerTextView tv_sticker = new StickerTextView(
								MainActivity1.this);
						sticker = 1;
						// check is 0 only when alertBox was never pressed and no sticker has been
						// made yet, which gives the placeholder text. Once strongCheck is 1, value
						// from the text dialog is used instead.
						if (check == 0) {
							check++;
							tv_sticker.setText("Example Text");
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#FF3D803D"));

						} else if (check > 0 && strongCheck == 1) {
							tv_sticker.setText(value);
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#FF3D803D"));
						} else if (check > 0) {

							tv_sticker.setText("Example Text");
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#FF3D803D"));
						}
						// The default shadow colour set above is replaced when a shadow code from
						// 1 to 7 was chosen; with scolor still 0 it stays.
						if (scolor == 1) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.BLACK);
						}
						if (scolor == 2) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#ff5733"));
						}
						if (scolor == 3) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#fff133"));
						}
						if (scolor == 4) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#56ff33"));
						}
						if (scolor == 5) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#0d44fa"));
						}
						if (scolor == 6) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									Color.parseColor("#fa0de9"));
						}
						if (scolor == 7) {
							tv_sticker.setShadowLayer(radius, dx, dy,
									dilogColor);
						}

						// Same code table as the col buttons. With color still 0 the sticker keeps
						// its own default text colour.
						if (color == 1) {
							tv_sticker.setColor(Color.BLACK);
						}
						if (color == 2) {
							tv_sticker.setColor(Color.parseColor("#ff5733"));
						}
						if (color == 3) {
							tv_sticker.setColor(Color.parseColor("#fff133"));
						}
						if (color == 4) {
							tv_sticker.setColor(Color.parseColor("#56ff33"));
						}
						if (color == 5) {
							tv_sticker.setColor(Color.parseColor("#0d44fa"));
						}
						if (color == 6) {
							tv_sticker.setColor(Color.parseColor("#fa0de9"));
						}
						if (color == 7) {
							tv_sticker.setColor(dilogColorFont);
						}

						// Font codes 1 to 6 and 11 to 13 reload the asset that the matching font
						// button used. Codes 7 to 10 set a style instead.
						if (type == 1) {
							String fontPath = "fonts/BLKCHCRY.TTF";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);

						}

						if (type == 2) {
							String fontPath = "fonts/Qoncrete.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);

						}
						if (type == 3) {
							String fontPath = "fonts/CoventryGarden.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}
						if (type == 4) {
							String fontPath = "fonts/RaceFlow.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}
						if (type == 5) {
							String fontPath = "fonts/Relief_BD.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}
						if (type == 6) {
							String fontPath = "fonts/LABRIT__.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}
						if (type == 7) {
							tv_sticker.setStyle(Typeface.BOLD);
						}
						if (type == 8) {
							tv_sticker.setStyle(Typeface.ITALIC);
						}
						if (type == 9) {
							tv_sticker.setStyle(Typeface.BOLD_ITALIC);
						}
						if (type == 10) {
							tv_sticker.setStyle(Typeface.NORMAL);

						}
						if (type == 11) {
							String fontPath = "fonts/quaderno_bianco_regular.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}
						if (type == 12) {
							String fontPath = "fonts/Thirdly.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}
						if (type == 13) {
							String fontPath = "fonts/FutureStyle.ttf";
							tf = Typeface.createFromAsset(getAssets(), fontPath);
							tv_sticker.setTypeface(tf);
						}

						// canvasRemove 1 turns on the removeCanvas hide/show toggle, and savePhoto
						// 1 tells save_image to hide the StickerView controls before capture.
						rel.addView(tv_sticker);
						canvasRemove = 1;
						savePhoto = 1;
						removeCanvas.setVisibility(View.VISIBLE);
						popupWindow.dismiss();
					}
				});

				popupWindow.showAsDropDown(popupView, 0, 0);
			}
		});

		btnOPenSnapText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the second managed dialog, whose OK button adds a plain StickerTextView1
				// with the typed text.
				showDialog(DLG_SNAP_TEXT);
			}
		});
	}

	Button btnDismiss;
	Button btnOpenPopup, btnOPenSnapText;
	private Matrix mMatrix = new Matrix();
	Button fontStyleDisplay;
	Button fontColorDisplay;
	Button bold, italic, boldItalic, normal;
	Button alertBox;
	TextView alertText;

	/**
	 * Dispatches on request code. 1111 fills the next overlay slot, and 12345 reloads the filtered
	 * image. CAMERA_REQUEST and PICK_IMAGE_REQUEST set a photo background and record its source in
	 * cameraGallary for later blur and flip.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1111) {
			if (resultCode == Activity.RESULT_OK) {
				// param_result carries the chosen index as text. It must parse as an integer and
				// fall inside stickerIds, the array from the sticker category last chosen in
				// addStickerView.
				String result = data.getExtras().getString("param_result");
				int position_ = Integer.parseInt(result);
				// Ghost 1 means no slot is used, so the first result fills jangoo2 and moves Ghost
				// to 2. Each later result fills the next slot and records the drawable's intrinsic
				// size for onTouch's centring. At Ghost 11 all ten slots are full and only a toast
				// appears.
				cross.setVisibility(View.VISIBLE);
				if (Ghost == 1) {
					Ghost = 2;
					jangoo2.setVisibility(View.VISIBLE);
					jangoo2.setImageResource(stickerIds[position_]);
					Toast.makeText(this, "First Ghost", Toast.LENGTH_LONG)
							.show();
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();
				} else if (Ghost == 2) {
					Ghost = 3;
					jangoo3.setVisibility(View.VISIBLE);
					jangoo3.setOnTouchListener(this);
					jangoo3.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();
				} else if (Ghost == 3) {
					Ghost = 4;
					jangoo4.setVisibility(View.VISIBLE);
					jangoo4.setOnTouchListener(this);
					jangoo4.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();
				} else if (Ghost == 4) {
					Ghost = 5;
					jangoo5.setVisibility(View.VISIBLE);
					jangoo5.setOnTouchListener(this);
					jangoo5.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 5) {
					Ghost = 6;
					jangoo6.setVisibility(View.VISIBLE);
					jangoo6.setOnTouchListener(this);
					jangoo6.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 6) {
					Ghost = 7;
					jangoo7.setVisibility(View.VISIBLE);
					jangoo7.setOnTouchListener(this);
					jangoo7.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 7) {
					Ghost = 8;
					jangoo8.setVisibility(View.VISIBLE);
					jangoo8.setOnTouchListener(this);
					jangoo8.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 8) {
					Ghost = 9;
					jangoo9.setVisibility(View.VISIBLE);
					jangoo9.setOnTouchListener(this);
					jangoo9.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 9) {
					Ghost = 10;
					jangoo10.setVisibility(View.VISIBLE);
					jangoo10.setOnTouchListener(this);
					jangoo10.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 10) {
					Ghost = 11;
					jangoo11.setVisibility(View.VISIBLE);
					jangoo11.setOnTouchListener(this);
					jangoo11.setImageResource(stickerIds[position_]);
					d = getResources().getDrawable(stickerIds[position_]);
					mImageHeight = d.getIntrinsicHeight();
					mImageWidth = d.getIntrinsicWidth();

				} else if (Ghost == 11) {
					Toast.makeText(this, "Maximum 10 Stickers",
							Toast.LENGTH_LONG).show();
				}

			}
		} else if (requestCode == 12345 && resultCode == RESULT_OK) {
			// The image is read from the PhotoCollage folder on external storage and replaces
			// bitmap. Later masks, and blurs with cameraGallary 3, therefore start from the
			// filtered picture.
			name = FilterActivity.str;

			File f = new File(Environment.getExternalStorageDirectory() + "/PhotoCollage/" + name);
			bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
			backgroundImage.setImageBitmap(bitmap);
		} else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			// cameraGallary 1 makes blur and flip use thumbnail. The canvas layout gets a fixed
			// background colour behind the photo.
			cameraGallary = 1;
			thumbnail = (Bitmap) data.getExtras().get("data");
			backgroundImage.setImageBitmap(thumbnail);
			backgroundImage.setVisibility(View.VISIBLE);
			rel.setBackgroundColor(Color.parseColor("#2e2d2d"));
		} else {

			if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
					&& null != data && data.getData() != null) {
				cameraGallary = 2;

				// The content URI is resolved to a file path through the MediaStore DATA column.
				// cameraGallary 2 makes blur and flip use the decoded backGallary.
				uri = data.getData();
				String[] filePathColumn = { MediaStore.MediaColumns.DATA };
				// Get the cursor
				Cursor cursor = getContentResolver().query(uri, filePathColumn,
						null, null, null);
				// Move to first row
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String imgDecodableString = cursor.getString(columnIndex);
				cursor.close();
				backGallary = BitmapFactory.decodeFile(imgDecodableString);
				backgroundImage.setImageBitmap(backGallary);
				backgroundImage.setVisibility(View.VISIBLE);
				rel.setBackgroundColor(Color.parseColor("#2e2d2d"));

			}
		}
	}

	/**
	 * Returns new SeekBar.OnSeekBarChangeListener to be used with SeekBar.
	 * 
	 * @return listener
	 */
	private SeekBar.OnSeekBarChangeListener onSeekBarChanged() {
		// Blur runs only when the finger lifts, not on every progress change. rate comes from the
		// seekBar field, and cameraGallary picks the source. Unlike backFlip, the blur itself runs
		// inside the delayed runnable, 1 s after the spinner appears, and the spinner closes at 2
		// s.
		return new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar bar) {
				rate = seekBar.getProgress();

				if (cameraGallary == 1) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage
									.setImageBitmap(blur(thumbnail, rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 2) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage.setImageBitmap(blur(backGallary,
									rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 3) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage
									.setImageBitmap(blur(bitmap, rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 4) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							backgroundImage.setImageBitmap(blur(
									yourSelectedImage, rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				}

			}

			public void onStartTrackingTouch(SeekBar bar) {

			}

			public void onProgressChanged(SeekBar bar, int length, boolean bln) {

			}
		};
	}

	@SuppressLint("NewApi")
	private Bitmap blur(Bitmap bkg, float radius) {

		// With scaleFactor 1 the overlay keeps the source size, so 800×600 stays 800×600. The
		// source is drawn into this new ARGB_8888 copy, and FastBlur receives the copy with the
		// radius truncated to an int (1.9 becomes 1).
		float scaleFactor = 1;

		Bitmap overlay = Bitmap.createBitmap(
				(int) (bkg.getWidth() / scaleFactor),
				(int) (bkg.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bkg, 0, 0, paint);
		return FastBlur.doBlur(overlay, (int) radius, true);
	}

	public static Bitmap flip(Bitmap src) {

		Matrix matrix = new Matrix();

		// frontFliper is static and toggles on every call. From 1 it mirrors horizontally and
		// becomes 2; from 2 it returns an unmirrored copy and becomes 1. Because each call gets a
		// fresh blur, repeated backFlip clicks alternate between mirrored and normal.
		if (frontFliper == 1) {
			frontFliper = 2;
			matrix.preScale(-1.0f, 1.0f);

		} else if (frontFliper == 2) {
			frontFliper = 1;
			matrix.preScale(1.0f, 1.0f);

		}
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true);
	}

	private int showShadowColorPicker() {
		// The picker starts at white and reports asynchronously. The chosen colour reaches the
		// preview and dilogColor only in the callback, and btnDismiss uses dilogColor when scolor
		// is 7.
		int initialColor = Color.WHITE;
		ColorPickerDialog dialog = new ColorPickerDialog(MainActivity1.this,
				initialColor, new ColorPickerDialog.OnColorSelectedListener() {

					@Override
					public void onColorSelected(int color) {
						alertText.setShadowLayer(radius, dx, dy, color);
						dilogColor = color;
					}
				});
		dialog.show();
		return color;
	}

	private int showTextColorPicker() {
		// As with the shadow picker, the choice arrives in the callback. dilogColorFont is what
		// btnDismiss applies when color is 7.
		int initialColor = Color.WHITE;
		ColorPickerDialog dialog = new ColorPickerDialog(MainActivity1.this,
				initialColor, new ColorPickerDialog.OnColorSelectedListener() {

					@Override
					public void onColorSelected(int color) {
						alertText.setTextColor(color);
						dilogColorFont = color;
					}
				});

		dialog.show();
		return color;
	}

	/**
	 * Captures rel through its drawing cache, so sticker controls and edit frames are hidden
	 * first. The PNG goes to a folder on external storage and the media scanner is asked to index
	 * it. The file is kept in f for Share_image.
	 */
	public void save_image() {
		if (savePhoto == 1) {
			StickerView.setControlItemsHidden(controlItemsVisible);
		}
		// Takes the current sticker out of edit mode so its edit frame is not in the captured
		// image.
		if (clicked == 1){
		mCurrentView.setInEdit(false);}
		rel.setDrawingCacheEnabled(true);
		Calendar cal = Calendar.getInstance();
		Bitmap bitmap = rel.getDrawingCache();
		try {
			file = new File(Environment.getExternalStorageDirectory()
					+ "/FlowerCrown");
			if (!file.exists()) {
				file.mkdirs();
				Toast.makeText(this, "Saving in FaceBeauty", Toast.LENGTH_LONG)
						.show();
			}
			// The Calendar milliseconds give each save its own file name.
			str = "image" + cal.getTimeInMillis() + ".png";
			f = new File(file.getAbsolutePath() + "/" + str);
			Log.e("path...", "" + f.getAbsolutePath());
			FileOutputStream ostream = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
			ostream.close();

			MediaScannerConnection.scanFile(MainActivity1.this,
					new String[] { f.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {

						@Override
						public void onScanCompleted(String path, Uri uri) {
							Log.i("ExternalStorage", "Scanned " + path + ":");
							Log.i("ExternalStorage", "-> uri=" + uri);
						}
					});
			Toast.makeText(this, "Photo Saved", Toast.LENGTH_LONG).show();
			if (savePhoto == 1) {
				StickerView.setControlItemsVisible();
			}
			// shareImageIcon 1 unlocks Share_image, which sends f, the file just written.
			shareImageIcon = 1;
			backpressDilog = 1;
			rel.setDrawingCacheEnabled(false);
		
				// The next screen is reached either through the ad's onAdClosed or directly here.
				// Both paths call the overridden finish, which only clears the popup and leaves
				// the activity open while popupWindow is still set.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {

					finish();
					Intent myWorkIntent = new Intent(MainActivity1.this, MyWork.class);
					startActivity(myWorkIntent);
				}
		} catch (Exception e) {
			// Any failure creating the folder, writing or scanning ends here. Controls are
			// restored and the cache turned off, and shareImageIcon keeps its earlier value.
			e.printStackTrace();
			Toast.makeText(this, "Photo not saved", Toast.LENGTH_LONG).show();
			if (savePhoto == 1) {
				StickerView.setControlItemsVisible();
			}
			rel.setDrawingCacheEnabled(false);
		}
	}

	public void Share_image() {
		// Sharing is allowed only after a successful save. It sends a file URI for f with a
		// generic image MIME type through the system chooser.
		if (shareImageIcon == 1) {
			shareImageIntent = new Intent(Intent.ACTION_SEND);
			shareImageIntent.setType("image/*");
			Uri uri = Uri.fromFile(f);
			shareImageIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareImageIntent, "Share Image"));
		} else {
			Toast.makeText(this, "Save Image First", Toast.LENGTH_LONG).show();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touched overlay feeds the same detectors and shared fields, so all jangoo views
		// share one scale, rotation and focus. Touching a different slot applies the current
		// values to it.
		mScaleDetector.onTouchEvent(event);
		mRotateDetector.onTouchEvent(event);
		mMoveDetector.onTouchEvent(event);

		float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
		float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

		// The matrix is rebuilt from scratch on each event: scale, rotate about the scaled centre,
		// then move that centre to the focus. A 200-px-wide image at scale 0.4 has a scaled centre
		// of 40, so with focus x 540 it shifts by 500.
		mMatrix.reset();
		mMatrix.postScale(mScaleFactor, mScaleFactor);
		mMatrix.postRotate(mRotationDegrees, scaledImageCenterX,
				scaledImageCenterY);
		mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY
				- scaledImageCenterY);

		ImageView view = (ImageView) v;
		view.setImageMatrix(mMatrix);
		view.setAlpha(mAlpha);

		// Returning true consumes the event, so the detectors receive the whole gesture sequence.
		return true;
	}

	private class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Each pinch step multiplies the running scale, then clamps it to between 0.1 and 10.
			// For example 0.4 × 1.5 = 0.6, while 8 × 2 = 16 is cut to 10.
			mScaleFactor *= detector.getScaleFactor();
			mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
			return true;
		}
	}

	private class RotateListener extends
			RotateGestureDetector.SimpleOnRotateGestureListener {
		@Override
		public boolean onRotate(RotateGestureDetector detector) {
			// Degrees accumulate without wrapping: 350 plus 20 gives 370, which postRotate draws
			// the same as 10.
			mRotationDegrees -= detector.getRotationDegreesDelta();
			return true;
		}
	}

	private class MoveListener extends
			MoveGestureDetector.SimpleOnMoveGestureListener {
		@Override
		public boolean onMove(MoveGestureDetector detector) {
			// The focus adds each finger movement, so the image follows the drag from wherever it
			// was left.
			PointF d = detector.getFocusDelta();
			mFocusX += d.x;
			mFocusY += d.y;

			return true;
		}
	}

	private class ShoveListener extends
			ShoveGestureDetector.SimpleOnShoveGestureListener {
		@Override
		public boolean onShove(ShoveGestureDetector detector) {
			mAlpha += detector.getShovePixelsDelta();

			if (mAlpha > 255)
				mAlpha = 255;
			else if (mAlpha < 0)
				mAlpha = 0;

			return true;
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {

		// Back never closes the screen directly; it goes through the exit dialog.
		showExitDialog();
	}

	public void showExitDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit_dilog_saving);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		btnYes = (Button) dialog.findViewById(R.id.yes);
		RateUs = (Button) dialog.findViewById(R.id.rate);
		btnNo = (Button) dialog.findViewById(R.id.no);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Goes through the overridden finish, so a still-set popupWindow is cleared
				// instead of closing the screen.
				MainActivity1.this.finish();

			}
		});

		RateUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Opens the app's store listing page with ACTION_VIEW.
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ "com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor"));
				startActivity(intent);
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	Button btnYes, btnNo, RateUs;

	@Override
	public void finish() {
		// While popupWindow is set, finish only dismisses and clears the popup and returns. A
		// later call reaches super.finish. popupWindow is set each time the text popup opens, and
		// btnDismiss only dismisses it.
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}

			popupWindow = null;

		} else {
			super.finish();
		}
	}

	private static final String TAG = "DialogActivity";
	private static final int TEXT_ID = 0;

	/**
	 * Managed dialog ids for showDialog. TEXT_ID is given to each dialog's EditText so
	 * onPrepareDialog can find the field.
	 */
	private static final int DLG_TEXT = 0;
	private static final int DLG_SNAP_TEXT = 1;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DLG_TEXT:
			dialog = createTextDialog();
			break;
		case DLG_SNAP_TEXT:
			dialog = createSnapTextDialog();
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// showDialog creates each dialog once and reuses it, so the text field is emptied before
		// every showing.
		if (id == DLG_TEXT) {
			((EditText) dialog.findViewById(TEXT_ID)).setText("");
		} else if (id == DLG_SNAP_TEXT) {
			((EditText) dialog.findViewById(TEXT_ID)).setText("");
		}
	}

	private Dialog createTextDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Hello User");
		builder.setMessage("Enter Text:");

		final EditText input = new EditText(this);
		input.setId(TEXT_ID);
		builder.setView(input);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// value is stored before the length check. Text over 20 characters is therefore
				// still held in value, though the preview keeps its old text.
				value = input.getText().toString();
				if (value.length() > 20) {
					Toast.makeText(MainActivity1.this, "Maximum 20 letters",
							Toast.LENGTH_LONG).show();
				} else {
					Log.d(TAG, "User name: " + value);
					alertText.setText(value);
					alertText.setTextColor(Color.WHITE);
				}
			}
		});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Canceled.
					}
				});

		return builder.create();
	}

	private Dialog createSnapTextDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Hello User");
		builder.setMessage("Enter Text:");

		final EditText input = new EditText(this);
		input.setId(TEXT_ID);
		builder.setView(input);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				value = input.getText().toString();
				// Adds a StickerTextView1 straight to the canvas with the typed text. None of the
				// popup's font, colour or shadow choices apply to it.
				tv_sticker1 = new StickerTextView1(MainActivity1.this);

				tv_sticker1.setText(value);
				rel.addView(tv_sticker1);

			}
		});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Canceled.
					}
				});

		return builder.create();
	}

	int Cat;
	/**
	 * Ids for progressDialog: progress_bar_type shows a spinner and dismiss closes it.
	 */
	public static final int progress_bar_type = 5;
	public static final int dismiss = 3;
	private HorizontalListView mHlvCustomList;
	private ProgressDialog pDialog;

	@SuppressWarnings("deprecation")
	protected Dialog progressDialog(int id) {
		// progress_bar_type creates a new spinner and replaces pDialog. dismiss closes the current
		// one and falls through to return null. The blur handlers always show the spinner before
		// scheduling its dismiss.
		switch (id) {
		case progress_bar_type:
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pDialog.show();
			return pDialog;
			
		case dismiss:
			pDialog.dismiss();
		default:
			return null;
		}
	}

	public void makeMaskImage(ImageView mImageView, int position, int color) {
		// position must be a valid index from 0 to 25 into maskingImages. bitmap is scaled to the
		// mask's size, and a new bitmap of that size receives the photo first and the mask second
		// with DARKEN. Where both are opaque, each channel keeps the darker of the two values. The
		// view then centre-crops the result.
		Bitmap mask = BitmapFactory.decodeResource(getResources(),
				maskingImages[position]);
		Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Replaces the field bitmap with a copy scaled to the mask's size, so later masks and
		// blurs start from this copy. Reset brings back originalBitmap, the image decoded at start.
		bitmap = Bitmap.createScaledBitmap(bitmap, mask.getWidth(),
				mask.getHeight(), true);
		Canvas mCanvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
		mCanvas.drawBitmap(bitmap, 0, 0, null);
		mCanvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);
		mImageView.setImageBitmap(result);
		mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	public void showStickersDialog(int position) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.stickers_xml1);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
		gridView = (GridView) dialog.findViewById(R.id.gridView1);

		// Builds the grid adapter for category 0 to 7. Any other position leaves the adapter from
		// the previous call in place.
		if (position == 0) {
			adapter = new CustomArrayAdapter1(this, Cat1, position);
		}
		if (position == 1) {
			adapter = new CustomArrayAdapter1(this, Cat2, position);
		}
		if (position == 2) {
			adapter = new CustomArrayAdapter1(this, Cat3, position);
		}
		if (position == 3) {
			adapter = new CustomArrayAdapter1(this, Cat4, position);
		}
		if (position == 4) {
			adapter = new CustomArrayAdapter1(this, Cat5, position);
		}
		if (position == 5) {
			adapter = new CustomArrayAdapter1(this, Cat6, position);
		}
		if (position == 6) {
			adapter = new CustomArrayAdapter1(this, Cat7, position);
		}
		if (position == 7) {
			adapter = new CustomArrayAdapter1(this, Cat8, position);
		}

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The grid cell index is passed to addStickerView, so it must fit the array that
				// addStickerView selects through Cat.
				addStickerView(position);

				dialog.dismiss();

			}
		});
		dialog.show();
	}

	int status;
	GridView gridView;
	GridView gridView1;
	CustomArrayAdapter1 adapter;
	CustomArrayAdapter adapter1;
	private HorizontalListView backImagesArray;
	private HorizontalListView MaskingArray;
	private HorizontalListView colors;

	private String[] mCustomData = { "", "", "", "", "", "", "", "" };

	private String[] Cat1 = { "", "", "", "", "", "", "", "", "", "" };

	private String[] Cat2 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "" };

	private String[] Cat3 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "" };
	private String[] Cat4 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "" };
	private String[] Cat5 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "" };
	private String[] Cat6 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
	private String[] Cat7 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "" };
	private String[] Cat8 = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "" };

	/**
	 * Cat, set by the category list click, picks the matching adapter array. That array stays in
	 * stickerIds, which the 1111 result path also indexes.
	 */
	private void addStickerView(int post) {
		// Creates a draggable sticker view whose drawable comes from stickerIds at the grid index.
		// clicked 1 lets the background tap and save_image safely end its edit mode.
		final StickerViewStickers stickerView = new StickerViewStickers(this);
		if (Cat == 0) {
			stickerIds = adapter.Cat1;
		}
		if (Cat == 1) {
			stickerIds = adapter.Cat2;
		}
		if (Cat == 2) {
			stickerIds = adapter.Cat3;
		}
		if (Cat == 3) {
			stickerIds = adapter.Cat4;
		}
		if (Cat == 4) {
			stickerIds = adapter.Cat5;
		}
		if (Cat == 5) {
			stickerIds = adapter.Cat6;
		}
		if (Cat == 6) {
			stickerIds = adapter.Cat7;
		}
		if (Cat == 7) {
			stickerIds = adapter.Cat8;
		}
		stickerView.setImageResource(stickerIds[post]);
		clicked = 1;
		stickerView
				.setOperationListener(new StickerViewStickers.OperationListener() {
					@Override
					public void onDeleteClick() {
						// Deleting drops the view from both mViews and the canvas layout so
						// neither keeps a stale reference.
						mViews.remove(stickerView);
						rel.removeView(stickerView);
					}

					@Override
					public void onEdit(StickerViewStickers stickerView) {
						// mCurrentView is not null here, because setCurrentEdit set it when the
						// first sticker was added.
						if (mCurrentEditTextView != null) {
							mCurrentEditTextView.setInEdit(false);
						}
						mCurrentView.setInEdit(false);
						mCurrentView = stickerView;
						mCurrentView.setInEdit(true);
					}

					@Override
					public void onTop(StickerViewStickers stickerView) {
						// Moves the sticker to the end of mViews, returning early if it is already
						// last. Only the list order changes here, not the child order inside rel.
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}
						View stickerTemp = mViews.remove(position);
						mViews.add(mViews.size(), stickerTemp);
					}
				});
		// Each sticker view fills the whole canvas layout. It is then tracked in mViews and made
		// the one in edit mode.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rel.addView(stickerView, lp);
		mViews.add(stickerView);
		setCurrentEdit(stickerView);
	}

	private void setCurrentEdit(StickerViewStickers stickerView) {
		// Keeps at most one sticker or bubble text in edit mode by clearing both current holders
		// before marking the new one.
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		if (mCurrentEditTextView != null) {
			mCurrentEditTextView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}

	private StickerViewStickers mCurrentView;
	private BubbleTextView mCurrentEditTextView;
	private ArrayList<View> mViews;

	private void removeSticker() {
		// The removal is posted to motionView's message queue, so it runs after work already
		// queued for that view.
		motionView.post(new Runnable() {
			@Override
			public void run() {
				motionView.removeEntity();
			}
		});
	}

	private boolean isNetworkAvailable() {
		boolean isNetworkAvailable = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network is the only case treated as offline; any network info object
		// counts as available.
		if (networkInfo == null) { // if no network is available networkInfo will
									// be null
			isNetworkAvailable = false;
		}
		return isNetworkAvailable;
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Loads the interstitial in the background; save_image shows it only if isLoaded is true
		// by then.
		mInterstitialAd.loadAd(adRequest);
	}

	public void showFramesDialog(int position) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.stickers_xml2);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
		gridView1 = (GridView) dialog.findViewById(R.id.gridView2);
		// The grid is built from mThumbTitles, while a click reads mThumbIds, so the two arrays
		// must stay the same length.
		adapter1 = new CustomArrayAdapter(this, mThumbTitles);
		gridView1.setAdapter(adapter1);

		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The grid is built over mThumbTitles, but the click indexes mThumbIds, so both
				// must keep the same length (10). The frame's intrinsic size replaces the sizes
				// used by onTouch.
				main_img.setVisibility(View.VISIBLE);
				main_img.setImageResource(mThumbIds[position]);
				d = getResources().getDrawable(mThumbIds[position]);
				mImageHeight = d.getIntrinsicHeight();
				mImageWidth = d.getIntrinsicWidth();

				dialog.dismiss();

			}
		});
		dialog.show();
	}

	/**
	 * Request code for the camera intent.
	 */
	private final int CAMERA_REQUEST = 20;
	/**
	 * Blur and flip sources for cameraGallary 1 (camera) and 2 (gallery).
	 */
	Bitmap thumbnail, backGallary;
	Intent intent;
	Intent share;
	View popupView;
	PopupWindow popupWindow;
	/**
	 * 1 means a colour or preset background, 2 a camera or gallery photo, and 3 the input image.
	 * Blur and Flip branch on it.
	 */
	int backGroundChecker;
	int flipper;
	/**
	 * Static, so the mirror state is shared by every instance and survives the activity.
	 */
	static int frontFliper = 1;
	static String str;
	int savePhoto;
	String[] colorArray = {};
	private int PICK_IMAGE_REQUEST = 1;
	int position;
	Uri uri;
	Bitmap blurredThumbnail;
	static int width, height;
	Bitmap croppedImage;
	int imageCroper;
	int dilogColor = Color.WHITE;
	SeekBar opacityBar;
	private MoveGestureDetector mMoveDetector;
	private ScaleGestureDetector mScaleDetector;
	private RotateGestureDetector mRotateDetector;
	/**
	 * Starting pinch scale; with the clamp in ScaleListener it stays between 0.1 and 10.
	 */
	private float mScaleFactor = .4f;
	private float mRotationDegrees = 0.f;
	private float mFocusX = 0.f;
	private float mFocusY = 0.f;
	private int mAlpha = 255;
	/**
	 * Size of the last overlay or frame drawable; onTouch centres the matrix on it. The 10×10
	 * start is used before any drawable is loaded.
	 */
	private int mImageHeight = 10, mImageWidth = 10;
	/**
	 * 1 means no overlay shown; n from 2 to 11 means jangoo2 to jangoon are filled, the last one
	 * being jangoo at Ghost.
	 */
	int Ghost = 1;
	boolean controlItemsVisible = false;
	int toast = 1;
	File file;
	String name;
	static String path;
	/**
	 * check counts alertBox presses and created text stickers; strongCheck becomes 1 once the text
	 * dialog has been opened.
	 */
	int check = 0;
	int strongCheck;
	String value;
	private float dy;
	private float dx;
	/**
	 * Shadow radius for the preview and new text stickers until the radius bar moves.
	 */
	private float radius = 1.5f;
	Typeface tf;
	int style = 1, style1 = 1;

	/**
	 * color is the text colour code from 1 to 7, or 0 for none picked; dilogColorFont is the
	 * picker result used for code 7.
	 */
	int color, dilogColorFont;
	/**
	 * scolor is the shadow colour code and type the font or style code, both replayed by
	 * btnDismiss.
	 */
	int style2 = 1, style3 = 1, scolor, type;
	int shareImageIcon;
	LinearLayout RemoveStickers;
	TextView font1, font2, font3, font4, font5, font6, font7, font8, font9;
	TextView col1, col2, col3, col4, col5, col6, col7;
	TextView removeCanvas;
	/**
	 * 0 before any text sticker, then 1 or 2 as removeCanvas toggles control visibility.
	 */
	int canvasRemove;
	/**
	 * Set to 1 by addStickerView, which guarantees mCurrentView is non-null wherever clicked is
	 * checked.
	 */
	int clicked;
	TextView scol1, scol2, scol3, scol4, scol5, scol6;
	Button scol7;
	Intent shareImageIntent;
	File f = null;
	Bitmap blurredGallery;
	Bitmap blurredBitmap;
	Bitmap blurredSelectedImage;
	/**
	 * Source for blur and flip: 1 camera thumbnail, 2 gallery image, 3 bitmap, 4
	 * yourSelectedImage.
	 */
	int cameraGallary;
	SeekBar seekBar;
	/**
	 * Blur radius from the bar's last released progress; it stays 1 until the user moves the bar.
	 */
	float rate = 1.0f;
	int backFlipper = 1;
	int sticker;
	private int backpressDilog;
	public static int shareImage;
	float TextSize;
	int b, bi, croped, i, n;
	StickerView object;
	Button save;
	int colorPosition = 1;
	String[] backArry = {  };
	String[] masking = { "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
	
	Integer[] backgroundIds = { };
	
	/**
	 * Default mask index 25 points at the last entry of maskingImages.
	 */
	int mask = 25;
	int backGroundButtonChecker = 1;

	static Bitmap yourSelectedImage;

	/**
	 * Resource ids for the category last chosen in addStickerView; the 1111 result path indexes it
	 * too.
	 */
	Integer[] stickerIds;
	/**
	 * Ten frame drawables, indexed by the frame grid position.
	 */
	Integer[] mThumbIds = { R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
			R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
			R.drawable.frame9, R.drawable.frame10, };

	/**
	 * Twenty-six mask drawables, matching the 26 cells of the masking list.
	 */
	Integer[] maskingImages = { R.drawable.a1, R.drawable.a2,
			R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,
			R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14,
			R.drawable.a15, R.drawable.a17, R.drawable.a18, R.drawable.a19,
			R.drawable.a20, R.drawable.a21, R.drawable.a22, R.drawable.a23,
			R.drawable.a24, R.drawable.a25, R.drawable.a26, R.drawable.color_64

	};
	String[] mThumbTitles = { "", "", "", "", "", "", "", "", "", "", };
	/**
	 * Static copy of the first decoded image, which Reset puts back on the background view.
	 */
	static Bitmap originalBitmap;
}
