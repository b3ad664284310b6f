/*
 * Shows a static screen from the fadi layout with the shared action bar setup; back and each
 * navigation handler lead to Cities.
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

import tasks.ActionBarFunction;

public class Fadddddddi extends Activity{
	private ActionBar actionBar;
	TextView tx1,tx2,tx3;
	Typeface font,font1;
	Activity Activity = Fadddddddi.this;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fadi);
		actionBar = getActionBar();
		// -----------  Start Action Bar Function ---------- 
		ActionBarFunction ABF = new ActionBarFunction(actionBar, Activity, R.layout.custom_actionbar, R.string.About);
		ABF.changeActionBar();
		
		// Both typefaces are loaded from assets into fields; each file must exist there or
		// createFromAsset throws.
		font  =   Typeface.createFromAsset(getAssets(),"fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");  
		font1 =   Typeface.createFromAsset(getAssets(),"fonts/DroidKufi-Bold.ttf");  
	}
	@Override
	public void onBackPressed() {
       
        // Cities is started before this activity finishes, so pressing back shows Cities rather
        // than the screen underneath.
        Intent intent = new Intent(Activity,Cities.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
	public void goToHome(View v){
		// All three handlers open Cities, whichever button calls them.
		startActivity(new Intent(Activity, Cities.class));
	}
	public void goToFav(View v){
		startActivity(new Intent(Activity, Cities.class));
	}
	public void goToAbout(View v){
		startActivity(new Intent(Activity, Cities.class));
	}
}
