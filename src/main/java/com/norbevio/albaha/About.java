/*
 * Shows an about text fetched from the server. onCreate sets the layout, customizes the action bar
 * through ActionBarFunction and starts loadData, which parses the JSON reply as a list and renders
 * the text of its first element as HTML into tv_Data. The menu's reload item restarts the
 * activity, which requests the text again.
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norbevio.dalelbaha.R;

import garteLor.DataInAbout;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tasks.ActionBarFunction;

public class About extends Activity{
	 private ActionBar actionBar;
	 TextView tv_CityName, tv_Data;
	 TextView menuAbout, menuHome, menuSearch, menuFav;
	 ArrayList<DataInAbout> Data = new ArrayList<DataInAbout>();
	 /**
	  * Holds this activity under the name Activity, used as the context for the action bar helper
	  * and for toasts raised inside the anonymous handler.
	  */
	 Activity Activity = About.this;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.activity_about);
	       //--------------Action Bar Function--------------------------
	    	actionBar = getActionBar();
	    	// -----------  Start Action Bar Function ---------- 
  			ActionBarFunction ABF = new ActionBarFunction(actionBar, Activity, R.layout.custom_actionbar, R.string.About);
  			ABF.changeActionBar();
  			// tv_Data must be assigned before loadData, since the success callback writes into it.
  			tv_Data = (TextView) findViewById(R.id.tv_textData);
	        //----- Function -----------------------------------------------------
	        loadData();
	 }
	//----------________________----- Function -----_____________--------------------------- 	 
	 private void loadData(){
	        final AsyncHttpClient client = new AsyncHttpClient();
	        String Url = "http://api.example/places/home/getAbout/";
	        client.get(Url, new AsyncHttpResponseHandler() {
	                  @Override
	                  public void onStart() {
	                      super.onStart();
	                  }

	                  @Override
	                  public void onSuccess(int statusCode, String content) {
	                      super.onSuccess(statusCode, content);
	                      try {
	                        Gson g = new Gson();
	                        Type t = new TypeToken<ArrayList<DataInAbout>>(){}.getType();
	                        Data = g.fromJson(content, t);
	                        // Only the first element is shown; an empty array makes get(0) throw,
	                        // which the catch turns into the connection error toast, as it does
	                        // for malformed JSON.
	                        tv_Data.setText(Html.fromHtml(Data.get(0).text)); 
	                      		
	                      } catch (Exception e) {
	                          Toast.makeText(Activity, R.string.ConnError, Toast.LENGTH_SHORT).show();
	                      }

	                  }
	                  @Override
	                  public void onFailure(Throwable error) {
	                      super.onFailure(error);
	                      // Request failures show the same toast and leave the text view
	                      // untouched.
	                      Toast.makeText(Activity, R.string.ConnError, Toast.LENGTH_SHORT).show();

	                  }

	                  @Override
	                  public void onFinish() {
	                      super.onFinish();
	                  }
	              });

	 }
	
	 
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	 // Inflate the menu; this adds items to the action bar if it is present.
	 getMenuInflater().inflate(R.menu.cities, menu);
	 return true;
	 }
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	 if (item.getItemId() == R.id.action_Reload)
	 {
	       // Reload works by finishing this instance and starting a new one with the same intent,
	       // so onCreate runs and fetches the text again.
	       finish();
	       startActivity(getIntent());
	 }
	        return super.onOptionsItemSelected(item);
	 }
	 public void goToAbout(View v){
			// Starts another About activity on top of the current one.
			Intent intent = new Intent(getApplication(), About.class); 
			startActivity(intent);
}
}
