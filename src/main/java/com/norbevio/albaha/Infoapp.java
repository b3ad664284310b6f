/*
 * Shows the app's information screen. It styles the text views with an asset font and wires each
 * contact button to an outside app through an Intent: opening web pages, dialling a number,
 * sharing a store link or composing an email. Pressing back opens Cities and closes this screen.
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

import tasks.ActionBarFunction;

public class Infoapp  extends  Activity{
	Typeface font, font1;

	TextView t1, t2, t3, t4, t5, t6, t7, t8 ;

	Activity Activity = this;
	private ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.infoapp);

		// Action bar and RTL
		actionBar = getActionBar();
		ActionBarFunction ABF = new ActionBarFunction(actionBar,Activity, R.layout.custom_actionbar, R.string.infoapp);
		ABF.changeActionBar();
		
		
		// Both typefaces are read from files under the app's assets folder, so the paths must
		// match packaged files; a missing file makes createFromAsset throw while the screen is
		// being created.
		font=Typeface.createFromAsset(getAssets(),
				"fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
		
		font1 = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Bold.ttf");

		
		
		t2 = (TextView) findViewById(R.id.textViewappinfo);
		t2.setTypeface(font);
		
		
		t3 = (TextView) findViewById(R.id.textViewappinfo11);
		t3.setTypeface(font);
		

		
		
		t6 = (TextView) findViewById(R.id.textViewappinfo2);
		t6.setTypeface(font);
		
		
		t7 = (TextView) findViewById(R.id.textViewappinfo3);
		t7.setTypeface(font);
		
		
		t4 = (TextView) findViewById(R.id.textViewappinfo4);
		t4.setTypeface(font);
		
		
		
		Button infosmartdev=(Button)findViewById(R.id.infosmartdev);
		// Each button gets its own listener. This web button and the next one open the same
		// address in whatever app handles ACTION_VIEW for it.
		infosmartdev.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example"));
		        startActivity(intent);
				
			}
		});
		
		
		
		
		Button contweb=(Button)findViewById(R.id.contweb);
		contweb.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example"));
		        startActivity(intent);
				
			}
		});
		
		
		Button contcall=(Button)findViewById(R.id.contcallinv);
		contcall.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				  String number = "0500000000";
				  Uri call = Uri.parse("tel:" + number);
				  // ACTION_CALL dials straight away without showing the dialer first, which
				  // requires the CALL_PHONE permission; without it, startActivity throws a
				  // SecurityException.
				  Intent callIntent = new Intent(Intent.ACTION_CALL, call);
				  startActivity(callIntent);
			}
		});
		
		
		Button contshare=(Button)findViewById(R.id.contshre);
		contshare.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				 // ACTION_SEND with a text/plain type offers every app that accepts shared text.
				 // createChooser shows the picker every time, with the given Arabic title, instead
				 // of using a remembered default.
				 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				  sharingIntent.setType("text/plain");
				  String shareBody = "تطبيق:دليل الباحة https://play.google.com/store/apps/details?id=com.norbevio.baha";
				  sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
				  sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				  startActivity(Intent.createChooser(sharingIntent, "دليل الباحة-مشاركة التطبيق"));
				
			}
		});
		
		
		
		Button facbookco=(Button)findViewById(R.id.contfacebook);
		facbookco.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.user"));
		        startActivity(intent);
				
			}
		});
		
		
		
		Button conttwiter=(Button)findViewById(R.id.conttwiter);
		conttwiter.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_user"));
		        startActivity(intent);
				
			}
		});
		
		
		Button contmail=(Button)findViewById(R.id.contmail);
		contmail.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				  // ACTION_SENDTO with a mailto URI limits the handlers to email apps and takes
				  // the recipient from the URI; the subject is added as an extra.
				  Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto","contact@developer.example", null));
				  emailIntent.putExtra(Intent.EXTRA_SUBJECT, "رسالة من تطبيق دليل الباحة");
				  startActivity(Intent.createChooser(emailIntent, "ارسال رسالة"));
				
				 
				
			}
		});
		
		
}

	@Override
	public void onBackPressed() {
		// Cities is started before this screen is finished, so back lands on Cities whichever
		// screen opened this one; super then runs the default back handling.
		Intent intent = new Intent(Activity, Cities.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
	
	
	public void goTothmel(View v) {
		// Starts a fresh copy of this same screen on top of the current one.
		Intent i = new Intent(getApplication(), Infoapp.class);
		startActivity(i);
	}	
	
	public void goTohomeinv(View v) {
		Intent i = new Intent(getApplication(), Cities.class);
		startActivity(i);

	}
}
