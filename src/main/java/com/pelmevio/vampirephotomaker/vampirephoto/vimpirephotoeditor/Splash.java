/*
 * Runs a timed splash: it initializes Mobile Ads, animates two texts, and preloads an
 * interstitial. After splashtime the image explodes; a second delay of 1000 ms then shows the ad
 * if loaded, otherwise opens the crop screen directly. On the ad path the crop screen is opened
 * from onAdClosed instead, and onDestroy cancels any pending delays.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import tyrantgit.explosionfield.ExplosionField;

public class Splash extends Activity {
	ImageView breakIt;
	InterstitialAd mInterstitialAd;
	/**
	 * Milliseconds before the explosion; with the inner 1000 ms delay the next screen is reached
	 * about 5000 ms after create.
	 */
	int splashtime = 4000;
	private ExplosionField mExplosionField;
	private final Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobileAds.initialize(this, getResources().getString(R.string.App_id));

		setContentView(R.layout.about);

		Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
		Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		scaleAnimation.reset();
		rotateAnimation.reset();
		TextView tv = (TextView)findViewById(R.id.text);
		TextView tv1 = (TextView)findViewById(R.id.text1);
		tv.startAnimation(scaleAnimation);
		// One animation object is shared by both text views, so they scale together.
		tv1.startAnimation(scaleAnimation);


		// Attached to the window before breakIt is looked up; the first delayed task calls explode
		// on it.
		mExplosionField = ExplosionField.attach2Window(this);
		breakIt = (ImageView) findViewById(R.id.breakit);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.add_Interstial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A new ad is requested before navigating, then this activity finishes.
                requestNewInterstitial();
                Intent in = new Intent(getApplicationContext(), CroperClassExample.class);
                startActivity(in);
                finish();
                super.onAdClosed();
            }
        });
        // Loading starts here so the ad has the full splashtime plus 1000 ms to become ready.
        requestNewInterstitial();


		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mExplosionField.explode(breakIt);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						// An ad still loading at this point is not waited for; the splash moves on
						// without it.
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
							} else {
							Intent in = new Intent(getApplicationContext(), CroperClassExample.class);
							startActivity(in);
							finish();
						}
					}
				}, 1000);
			}
		}, splashtime);


	}

	@Override
	protected void onDestroy() {
		// A splash left before its delays have run opens nothing afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);
	}
}
