/*
 * Finds the device location and shows a two-tab screen, map and list, over a ViewPager whose pages
 * come from TabPagerAdapterNearPlaces. Latitude and longitude are kept as text in LATI and LONGI.
 * They come from the last known fix when one exists, and otherwise MyLocationListener sets them
 * later and unregisters after its first real fix. Tab clicks move the pager, and page swipes
 * select the tab and scroll the tab strip, keeping the two in step. Enabling a provider restarts
 * the screen, and destroying it removes any listener still registered.
 */
package com.norbevio.albaha;

import adapters.DummyTabContent;
import adapters.TabPagerAdapterNearPlaces;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

import tasks.ActionBarFunction;

public class NearPlaces  extends FragmentActivity{
	
	/**
	 * Both stay null until a last known location or the listener's first real fix is available.
	 */
	public String LONGI;
	public String LATI;
	// Tabs Variables
	HorizontalScrollView horizontalScrollView;
	TabHost tHost;
	ViewPager pager;
	TabPagerAdapterNearPlaces TabAdapter;
	ActionBar actionBar;
	Activity Activity = this;
	
	// GPS
	private LocationManager locationManager;
	private String provider;
	private Criteria criteria;
	private Location location;
	private MyLocationListener mylistener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cities);

		// Action bar and RTL
		
		actionBar = getActionBar();
		ActionBarFunction ABF = new ActionBarFunction(actionBar,this, R.layout.custom_actionbar,R.string.Around);
		ABF.changeActionBar();
		// Get the location manager
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
    // Define the criteria how to select the location provider
     criteria = new Criteria();
    // Asks for fine accuracy and no paid provider. getBestProvider with false may return a
    // provider that is currently disabled, which is why the enabled check follows.
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setCostAllowed(false);
    
    provider = locationManager.getBestProvider(criteria, false);
  // May be null when this provider has no cached fix.
  location = locationManager.getLastKnownLocation(provider);
  
    		mylistener = new MyLocationListener();

            // Two one-shot requests go to the same listener: one for the chosen provider and one
            // for a provider picked from the criteria. A null looper delivers the callbacks on
            // this thread's looper.
            locationManager.requestSingleUpdate(
                    provider, mylistener, null);
      

    	  locationManager.requestSingleUpdate(criteria,mylistener, null);
    	  // With the provider enabled, a cached fix is used at once. Without one, repeated updates
    	  // are requested, at most every 1 ms and after 10 m of movement, until the listener gets
    	  // a fix and unregisters. A disabled provider leaves only the one-shot requests above.
    	  if (locationManager.isProviderEnabled(provider)) {
    		    if (location != null) {
    		      LATI = Double.toString(location.getLatitude());
    		      LONGI = Double.toString(location.getLongitude());
    		    } else if(location == null){
    		    	   mylistener.onLocationChanged(location);
    		      // no location available
    		      locationManager.requestLocationUpdates(provider, 1, 10,mylistener);
    		    }
    		  }
    	  	
		// Set Fragments

		TabAdapter = new TabPagerAdapterNearPlaces(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		// Keeps up to two pages on each side alive, so both tab pages stay created while
		// switching.
		pager.setOffscreenPageLimit(2);
		// Set Horizontal scroll for Tabs
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollTal);
		tHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup is required before adding tabs to a TabHost found by id in an ordinary layout.
		tHost.setup();

		// Tabhost Scrollbar
		tHost.setScrollbarFadingEnabled(true);
		// Clicking of tab
		tHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Sliding if has many tabs to fit
				tHost.setCurrentTabByTag(tabId);
				pager.setCurrentItem(tHost.getCurrentTab(), true);
			}
		});


		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Select tab when swiping between fragments
				tHost.setCurrentTab(position);

				TabWidget widget = tHost.getTabWidget();

				int screenWidth = getWindowManager()
						.getDefaultDisplay().getWidth();
				// Centres the selected tab on screen. A tab at left 300 px, 200 px wide, on a 480
				// px screen gives 300 + 100 - 240 = 160. The first tab at left 0 gives 100 - 240 =
				// -140, which is clamped to 0 so the strip never scrolls before its start.
				int scrollPos = widget.getChildAt(position)
						.getLeft()
						+ widget.getChildAt(position).getWidth()
						/ 2 - screenWidth / 2;
				if (scrollPos < 0)
					scrollPos = 0;
				horizontalScrollView.scrollTo(scrollPos, 0);
				// Sliding if has many tabs to fit
			}
		});

		// Setting Adapter
		pager.setAdapter(TabAdapter);

		// Tabs

		TabHost.TabSpec Tap1 = tHost.newTabSpec("Tap1");
		// Tabs are added in pager order, map first and list second, because tab index and page
		// index are used interchangeably in both listeners. The visible pages come from the pager,
		// not from the tab content.
		Tap1.setIndicator(getTabIndicator(Activity,R.string.Map, R.drawable.ic_round_map));
		Tap1.setContent(new DummyTabContent(getBaseContext()));
		tHost.addTab(Tap1);

		TabHost.TabSpec Tap2 = tHost.newTabSpec("Tap2");
		Tap2.setIndicator(getTabIndicator(Activity,R.string.Search, R.drawable.ic_round_list));
		Tap2.setContent(new DummyTabContent(getBaseContext()));
		tHost.addTab(Tap2);



	}

	@SuppressLint("InflateParams")
	private View getTabIndicator(Context context, int title, int icon) {
		// Inflates with no parent because the TabHost attaches the indicator view itself; the
		// typeface is read from assets again on each call.
		View view = LayoutInflater.from(context).inflate(R.layout.tap_layout, null);
		ImageView iv = (ImageView) view.findViewById(R.id.TapIcon);
		iv.setImageResource(icon);
		TextView tv = (TextView) view.findViewById(R.id.TapTitle);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
		tv.setTypeface(font);
		tv.setText(title);
		return view;
	}

	@Override
	protected void onPause() {
	super.onPause();
	}

	// The screen is gone: no more updates, nor a restart when the provider is enabled
	@Override
	protected void onDestroy() {
	super.onDestroy();
	// mylistener is null once the first real fix has arrived, since the listener has already
	// unregistered itself by then.
	if (mylistener != null) locationManager.removeUpdates(mylistener);
	}

	
	
	public void goTohomeinv(View v) {
		Intent i = new Intent(getApplication(), Cities.class);

		startActivity(i);
	}

	public void goTothmel(View v) {
		Intent i = new Intent(getApplication(), Infoapp.class);

		startActivity(i);
	
	
	}
	private class MyLocationListener implements LocationListener {
	@Override
	public void onLocationChanged(Location location) {
		// Null fixes are ignored. The first real one overwrites any values taken from the last
		// known location.
		if (location != null) {
		      LATI = Double.toString(location.getLatitude());
		      LONGI = Double.toString(location.getLongitude());
		      // One location is enough: the listener is unregistered and dropped.
		      locationManager.removeUpdates(this);
		      mylistener = null;}
	}
	
	@Override
	public void onProviderDisabled(String provider) {
	}
	
	// Restart the activity so the location is read again
	@Override
	public void onProviderEnabled(String provider) {
		// Runs only while the listener is still registered, so before its first fix. The same
		// intent starts a new instance after this one is finished.
		finish();
		startActivity(getIntent());
	}
	
	@Override
	public void onStatusChanged(String provider, int status,
	Bundle extras) {
	}
	}
}
