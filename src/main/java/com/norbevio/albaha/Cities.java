/*
 * Hosts a two-tab screen where a TabHost strip and a ViewPager stay in step. onCreate sets up the
 * action bar, wires a tab listener that moves the pager and a page listener that selects the
 * matching tab and scrolls the tab strip to center it, then attaches the TabPagerAdapter and adds
 * two tabs whose own content is an empty DummyTabContent, since the pager shows the pages. Back
 * opens a dialog that either sends the user to the home screen or does nothing.
 */
package com.norbevio.albaha;

import adapters.DummyTabContent;
import adapters.TabPagerAdapter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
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

public class Cities extends FragmentActivity {

	TabHost tHost;
	ViewPager pager;
	TabPagerAdapter TabAdapter;
	ActionBar actionBar;
	
	HorizontalScrollView horizontalScrollView;

    @Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cities);
		//--------------Action Bar Function--------------------------
    	actionBar = getActionBar();
    	// -----------  Start Action Bar Function ---------- 
			ActionBarFunction ABF = new ActionBarFunction(actionBar, Cities.this, R.layout.custom_actionbar, R.string.Cities);
			ABF.changeActionBar();
		TabAdapter = new TabPagerAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		{				
	    		// Keeps up to two pages on each side of the current one alive, so switching
	    		// between the two tabs does not recreate their pages.
	    		pager.setOffscreenPageLimit(2);
	    		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollTal);
	    		tHost = (TabHost) findViewById(android.R.id.tabhost);
	    		// setup must run before any tab is added, because the TabHost is found by id
	    		// rather than managed by a TabActivity.
	    		tHost.setup();
	    		tHost.setScrollbarFadingEnabled(true); // Optional.
	    	    tHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
	    	        @SuppressWarnings("deprecation")
					@Override
	    	        public void onTabChanged(String tabId) {
	    	            tHost.setCurrentTabByTag(tabId);
	    	            // Tab order matches page order: the index of the selected tab becomes the
	    	            // pager position, with smooth scrolling.
	    	            pager.setCurrentItem(tHost.getCurrentTab(), true);
	    	        }
	    	    });
	    	    // keep the selected tab centered in the scroll view
	    	    pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
	    	        @SuppressWarnings("deprecation")
					@Override
	    	        public void onPageSelected(int position) {
	    	            // Selecting the tab here keeps the strip in step when the user swipes the
	    	            // pager instead of tapping a tab.
	    	            tHost.setCurrentTab(position);
	    	            TabWidget tabWidget = tHost.getTabWidget();

	    	            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
	    	            int leftX = tabWidget.getChildAt(position).getLeft();
	    	            // Centers the tab by taking its midpoint minus half the screen width, e.g.
	    	            // screen 1080, tab left 900, width 300 gives 900 + 150 - 540 = 510.
	    	            int newX = leftX + tabWidget.getChildAt(position).getWidth() / 2 - screenWidth
	    	                    / 2;
	    	            // Tabs near the left edge give negative values, e.g. left 100 and width
	    	            // 200 give -440, clamped to 0 so the strip never scrolls past its start.
	    	            if (newX < 0) {
	    	                newX = 0;
	    	            }
	    	            horizontalScrollView.scrollTo(newX, 0);
	    	        }
	    	    });
	    	    // The adapter is attached before the tabs are added, so any tab change from here
	    	    // on finds pages for the pager to move to.
	    	    pager.setAdapter(TabAdapter);
	    	    //-------Tap1-------------------------
	    	    TabHost.TabSpec Tap1 = tHost.newTabSpec("Tap1");
	    	    Tap1.setIndicator(getTabIndicator(Cities.this, R.string.Mapinvmap, R.drawable.ic_round_map));
	    	    // The tab content is an empty placeholder; what the user sees comes from the
	    	    // pager.
	    	    Tap1.setContent(new DummyTabContent(getBaseContext()));
	    	    tHost.addTab(Tap1);
	    	    //-------Tap2-------------------------
	    	    TabHost.TabSpec Tap2 = tHost.newTabSpec("Tap2");
	    	    Tap2.setIndicator(getTabIndicator(Cities.this, R.string.Searchinvsaer, R.drawable.ic_round_list));
	    	    Tap2.setContent(new DummyTabContent(getBaseContext()));
	    	    tHost.addTab(Tap2);
				}
		}
    //--------- this method to custom a text view for Icon and description Tabs ----------------
	@SuppressLint("InflateParams")
	private View getTabIndicator(Context context, int title, int icon) {
	    // Inflated without a parent because the TabHost attaches the indicator itself, which is
	    // why the inflate lint warning is suppressed.
	    View view = LayoutInflater.from(context).inflate(R.layout.tap_layout, null);
	    ImageView iv = (ImageView) view.findViewById(R.id.TapIcon);
	    iv.setImageResource(icon);
	    TextView tv = (TextView) view.findViewById(R.id.TapTitle);
		  // The font is created from assets on every call, once per tab.
		  Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
          tv.setTypeface(font);
	    tv.setText(title);
	    return view;
	    }
	@Override
	public void onBackPressed() {
		// Back never finishes this screen directly: super.onBackPressed is not called, and only
		// the dialog below decides what happens.
		AlertDialog.Builder builder = new AlertDialog.Builder(Cities.this);
		// Set the Alert Dialog Title
		builder.setTitle(R.string.ExitTitle);
		builder.setMessage(R.string.ExitMeg);

		// Yes launches the home screen in a new task, which moves the app to the background
		// without finishing this activity.
		builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// go to the home screen
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		});
        // No does nothing beyond the dialog closing itself.
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builder.setIcon(R.drawable.com_facebook_close);
		// Create and show the Alert Dialog
		builder.create().show();
		}
        
    	public void goTohomeinv(View v){
    	// Starts a fresh Cities on top of the current one.
    	final Intent intent = new Intent(getApplication() , Cities.class ); 
    	startActivity(intent);
    	}
    public void goTothmel(View v){
    	final Intent intent = new Intent(getApplication() , Infoapp.class ); 
    	startActivity(intent);	
    }
    
}
