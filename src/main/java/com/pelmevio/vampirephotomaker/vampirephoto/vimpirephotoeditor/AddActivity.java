/*
 * Shows a list of titles through an adapter and offers a button that switches to the crop screen.
 * Back does not leave at once: it opens a confirm dialog whose buttons finish the activity, open a
 * store page, or just close the dialog.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class AddActivity extends Activity {

	Button MainMenu;
	ListView list;
	 /**
	  * Display strings handed to the adapter in this order; editing the array changes both the
	  * rows shown and their count.
	  */
	 String[] names = { "Latest Boys Hair Styles", "Mehndi Designs", "Vehicle License Verification",
			 "Latest Sms Collection","Proverbs Dictionary", "Manzil",
			 "Sad Poetry","English Learn", "Wapda Electricity Bill","Best Mehndi Designs","Poetry On Photo", "Peer e Kamil", "Baby Boy Hair Styles","Latest Girls hair style","Stickers Photo Editor"
			 ,"Tattoo My Photo Editor","Super Bright FlashLight","Latest Men Hair Styles","Eye Color Changer","Beauty Tips","Ghost In Photo","Eye MakeUp","Magazine Cover Photo","Water Fall Frame (Photo)","Love Quotes","Social Status"};
	fiveSurahCustomList adapter;
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_activity);
		MainMenu = (Button) findViewById(R.id.mainMenu);
		// Starting the crop screen and then finishing removes this screen from the back stack, so
		// back from there does not return here.
		MainMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), CroperClassExample.class);
				startActivity(in);
				finish();
			}
		});
		list = (ListView) findViewById(R.id.list);
		adapter = new fiveSurahCustomList(AddActivity.this, names);
		list.setAdapter(adapter);
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Not cancelable, so neither the back key nor a tap outside closes it; only one of the
		// three buttons does.
		new AlertDialog.Builder(this, R.style.myBackgroundStyle)
				.setMessage("Are you sure you want to exit?\n\n\n")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AddActivity.this.finish();
							}
						})
				.setNeutralButton("Rate App !", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// Kept in the field rather than a local; the view intent opens the store
						// listing in whatever app handles that link, and this activity stays open.
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.pixeleffects"));
						startActivity(intent);
					}
				})
				.setNegativeButton("No", null).show();
	}
}
