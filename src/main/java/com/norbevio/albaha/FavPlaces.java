/*
 * Shows a searchable list of places fetched as JSON from a remote endpoint, and opens the Place
 * screen for the tapped row. onCreate builds the action bar and search view, binds the adapter to
 * the empty Data list, then starts loadData. The asynchronous callback in loadData parses the
 * response into _Data and adds it to the adapter. The search listener filters through the adapter
 * and, when the query is cleared, refills it from _Data, so _Data must keep the full fetched list.
 * The request path ends with the value held by FaceIdHolder, which Map sets to "1".
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norbevio.dalelbaha.R;

import customLists.CustomListPlaces2;

import garteLor.DataInPlaces2;

import helpers.FaceIdHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tasks.ActionBarFunction;

public class FavPlaces extends FragmentActivity {
	// Global Variable for all the fields of places //fav

	ArrayList<DataInPlaces2> _Data = new ArrayList<DataInPlaces2>();

	/**
	 * Data is the list the adapter is created over. _Data, just above, is replaced by each parsed
	 * response and is the source used to restore the list after a search.
	 */
	ArrayList<DataInPlaces2> Data = new ArrayList<DataInPlaces2>();

	// Global Variable for all List and Layout in Activity
	ListView lv;
	SearchView searchV;
	/**
	 * Lets the anonymous response handlers below pass this activity as the Toast context.
	 */
	Activity Activity = this;

	CustomListPlaces2 adapter;

	// Global Variable for already have Action bar
	ActionBar actionBar;
	// Global Variable for Action bar buttons
	TextView menuHome, menuAbout, tv_CityName, menuSearch, menuFav;

	//Global Variable from Intent
	String CityId,CityName;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav);

		actionBar = getActionBar();
		ActionBarFunction ABF = new ActionBarFunction(actionBar,	this, R.layout.custom_actionbar, R.string.Fav);
		ABF.changeActionBar();

		// for search view
		searchV = (SearchView) findViewById(R.id.SearchPlace);
		// Looks up the platform's own id for the SearchView's search button by resource name, so
		// its magnifier image can be swapped.
		int searchIconId = searchV.getContext().getResources()
				.getIdentifier("android:id/search_button", null, null);
		ImageView searchIcon = (ImageView) findViewById(searchIconId);
		// change magnifying glass to something else
		searchIcon.setImageResource(R.drawable.ic_search);
		setupSearchView();


		lv = (ListView) findViewById(R.id.listViewPlaces); // list object
		lv.setTextFilterEnabled(true);


		// The adapter starts empty; rows appear only when the callback in loadData adds the parsed
		// list.
		adapter = new CustomListPlaces2(this, Data);
		lv.setAdapter(adapter);

		// Load Data
		loadData();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				Intent i = new Intent(FavPlaces.this, Place.class);
				// position indexes the adapter's current, possibly filtered, rows, so the extras
				// describe the row actually shown; the id is sent as text.
				i.putExtra("PLACE_ID",
						Integer.toString(adapter.getItem(position).id));
				i.putExtra("PLACE_NAME", adapter.getItem(position).name);
				i.putExtra("PLACE_TEXT", adapter.getItem(position).text);
				i.putExtra("PLACE_LONG", adapter.getItem(position).longi);
				i.putExtra("PLACE_LATI", adapter.getItem(position).lati);
				i.putExtra("CITY_NAME", adapter.getItem(position).city_name);
				i.putExtra("SEC_NAME", adapter.getItem(position).sec_name);
				i.putExtra("SEC_ICON", adapter.getItem(position).sec_icon);
				startActivity(i);

			}
		});

	}


	private void setupSearchView() {
		searchV.setIconifiedByDefault(true);
		searchV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String arg0) {

				// Returning false leaves submit to the SearchView's default handling; filtering
				// already happens on every text change below.
				return false;// false
			}

			@Override
			public boolean onQueryTextChange(String newText) {

				// An empty query restores every fetched place. Typing "ab" narrows the rows
				// through the filter; deleting back to "" clears the adapter and adds all of _Data
				// again. Before the response arrives, _Data is still the empty initial list.
				if (TextUtils.isEmpty(newText)) {
					adapter.clear();
					adapter.addAll(_Data);
				} else {
					adapter.getFilter().filter(newText);
				}

				return true;// true
			}
		});
		searchV.setSubmitButtonEnabled(true);
		searchV.setQueryHint(getResources().getString(R.string.SearchPlaces));
	}

	private void loadData() {

		AsyncHttpClient client = new AsyncHttpClient();
		// The address is the fixed base plus whatever FaceIdHolder's shared instance holds at this
		// moment.
		String Url = "http://api.example/albahainvs/index.php/home/" + FaceIdHolder.getInstance().getData();

		// get returns at once, and the list is filled only later in onSuccess.
		client.get(Url, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				// called before request is started
				super.onStart();

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// called when response HTTP status is "200 OK"
				super.onSuccess(statusCode, content);
				try {
					Gson g = new Gson();
					// The anonymous TypeToken subclass keeps the generic element type, so Gson
					// builds DataInPlaces2 objects rather than generic maps.
					Type t = new TypeToken<ArrayList<DataInPlaces2>>() {
					}.getType();

					_Data = g.fromJson(content, t);

					// A parsing or adding failure lands in the catch and shows the same connection
					// error message as a network failure in onFailure.
					adapter.addAll(_Data);
					adapter.notifyDataSetChanged();

				} catch (Exception e) {
					Toast.makeText(Activity, R.string.ConnError,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// called when the request fails
				super.onFailure(error);

				Toast.makeText(Activity, R.string.ConnError,
						Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onFinish() {
				// called when the request is finished
				super.onFinish();
			}

		});
	}


	public void goToHome(View v) {
		Intent i = new Intent(getApplication(), Cities.class);
		startActivity(i);
	}
	public void goToAbout(View v) {
		Intent i = new Intent(getApplication(), About.class);
		startActivity(i);
	}
	public void goToFav(View v) {
		Intent i = new Intent(getApplication(), Cities.class);
		startActivity(i);
	}
	
}
