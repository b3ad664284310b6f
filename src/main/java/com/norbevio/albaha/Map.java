/*
 * Shows one place on a Google map. The name, coordinates and section icon arrive as string extras,
 * and the name titles the action bar. A marker is placed at the parsed coordinates and the camera
 * zooms onto it. Picasso fetches the marker's icon over the network and hands it to PicassoMarker
 * after the marker exists. onCreate also stores "1" in FaceIdHolder's shared instance, which
 * FavPlaces appends to its request path.
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbevio.dalelbaha.R;
import com.squareup.picasso.Picasso;

import helpers.FaceIdHolder;
import helpers.PicassoMarker;

import tasks.ActionBarFunction;

public class Map extends Activity {

	GoogleMap googleMap;

	private ActionBar actionBar;

	String PLACE_NAME,PLACE_LONG,PLACE_LATI,SEC_ICON;
	Activity Activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		FaceIdHolder.getInstance().setData("1");

		// getExtras must not be null here, so every caller has to start this screen with these
		// extras. The coordinates stay as text until they are parsed below.
		PLACE_NAME = getIntent().getExtras().getString("PLACE_NAME");

		PLACE_LONG = getIntent().getExtras().getString("PLACE_LONG");
		PLACE_LATI = getIntent().getExtras().getString("PLACE_LATI");
		SEC_ICON = getIntent().getExtras().getString("SEC_ICON");

		actionBar = getActionBar();
		ActionBarFunction ABF = new ActionBarFunction(actionBar, Activity,R.layout.custom_actionbar, PLACE_NAME);
		ABF.changeActionBar();

		// Any failure in this block, such as a coordinate that isn't a number, leaves the map
		// without the marker and the camera move, and shows the connection error.
		try {
			// Loading map
			if (googleMap == null) {
					// googleMap is always null on a fresh onCreate, so the map is fetched from the
					// layout's MapFragment each time the screen is created.
					googleMap = ((MapFragment) Activity
							.getFragmentManager().findFragmentById(R.id.map))
							.getMap();
			}
			// Clear old markers, then add the place marker with the section icon
			googleMap.clear();
			 // The marker is added at once, titled with the name led by a left-to-right mark. The
			 // icon image, resized to 100 by 120 pixels, arrives later and goes to the
			 // PicassoMarker wrapping that marker.
			 Picasso.with(Activity)//context
	         .load("http://api.example/albahainvs/download/sections/"+SEC_ICON) // This uri is for the network image
	         .resize(100, 120)
	         .into(new PicassoMarker(googleMap.addMarker(new MarkerOptions().title("\u200e"+PLACE_NAME+" ")
				.position(new LatLng(Double.parseDouble(PLACE_LATI),Double.parseDouble(PLACE_LONG))))));
			
			
			// Zoom level 20 is close to the maximum, so the view shows only the place's immediate
			// surroundings; LatLng takes latitude first.
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
					Double.parseDouble(PLACE_LATI),
					Double.parseDouble(PLACE_LONG)), 20));

		} catch (Exception e) {
			Toast.makeText(Activity, R.string.ConnError, Toast.LENGTH_SHORT).show();
		}

	}
	

	public void goTohomeinv(View v) {
		Intent i = new Intent(getApplication(), Cities.class);
		startActivity(i);
	}

	public void goTothmel(View v) {
		Intent i = new Intent(getApplication(), Infoapp.class);
		startActivity(i);
	}
	
	public void goToAbout(View v) {
		Intent i = new Intent(getApplication(), About.class);
		startActivity(i);
	}
	

}
