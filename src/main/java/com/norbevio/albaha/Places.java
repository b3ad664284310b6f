/*
 * Hosts a two-tab screen where a TabHost strip and a ViewPager always show the same selection:
 * tapping a tab moves the pager, and swiping the pager selects the tab and scrolls the strip so
 * that tab sits centred. It reuses the cities layout, titles the custom action bar with the Places
 * string, and builds each tab header from an inflated icon-and-title view. The remaining public
 * methods only start other activities.
 */
package com.norbevio.albaha;

import adapters.DummyTabContent;
import adapters.TabPagerAdapterPlaces;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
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

public class Places extends FragmentActivity {

    ActionBar actionBar;
    Activity Activity = this;

    ViewPager pager;
    TabPagerAdapterPlaces TabAdapter;
    TabHost tHost;
    HorizontalScrollView horizontalScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);

        actionBar = getActionBar();
        ActionBarFunction ABF = new ActionBarFunction(actionBar, this, R.layout.custom_actionbar, R.string.Places);
        ABF.changeActionBar();

        TabAdapter = new TabPagerAdapterPlaces(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to two pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        pager.setOffscreenPageLimit(2);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollTal);

        tHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() must run before addTab when the TabHost is taken from a layout rather than
        // supplied by a TabActivity.
        tHost.setup();
        tHost.setScrollbarFadingEnabled(true);
        tHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // The tab index is used directly as the pager index, so tabs must be added in the
                // pager's page order. Selecting the index that is already current does nothing in
                // either widget, so this listener and onPageSelected do not keep calling each
                // other.
                tHost.setCurrentTabByTag(tabId);
                pager.setCurrentItem(tHost.getCurrentTab(), true);

            }

        });

        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tHost.setCurrentTab(position);
                TabWidget tabWidget = tHost.getTabWidget();
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                int leftX = tabWidget.getChildAt(position).getLeft();
                // Centres the tab: its midpoint minus half the screen width. With a screen 1080
                // wide and a tab at left 900 and width 400, the midpoint is 1100 and newX is 1100
                // − 540 = 560.
                int newX = (leftX + tabWidget.getChildAt(position).getWidth() / 2) - screenWidth / 2;
                // A tab near the left edge gives a negative offset, for example left 0 and width
                // 400 gives 200 − 540 = −340, which is clamped to 0.
                if (newX < 0) {
                    newX = 0;
                }
                horizontalScrollView.scrollTo(newX, 0);

            }

        });


        pager.setAdapter(TabAdapter);

        TabHost.TabSpec Tap1 = tHost.newTabSpec("Tap1");
        Tap1.setIndicator(getTabIndicator(Activity, R.string.Mapinvplace, R.drawable.ic_round_map));
        // TabHost.addTab needs content for each tab; the pages the user actually swipes through
        // come from TabAdapter.
        Tap1.setContent(new DummyTabContent(getBaseContext()));
        tHost.addTab(Tap1);

        TabHost.TabSpec Tap2 = tHost.newTabSpec("Tap2");
        Tap2.setIndicator(getTabIndicator(Activity, R.string.Searchinvplac, R.drawable.ic_round_list));
        Tap2.setContent(new DummyTabContent(getBaseContext()));
        tHost.addTab(Tap2);


    }

    /**
     * Inflates one tab header with no parent, which is why the lint check is suppressed. It sets
     * the drawable and the string-resource title, and reloads the medium asset font for every tab
     * it builds.
     */
    @SuppressLint("InflateParams")
    private View getTabIndicator(Context context, int title, int icon) {

        View view = LayoutInflater.from(context).inflate(R.layout.tap_layout, null);

        ImageView iv = (ImageView) view.findViewById(R.id.TapIcon);
        iv.setImageResource(icon);
        TextView tv = (TextView) view.findViewById(R.id.TapTitle);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
        tv.setTypeface(font);
        tv.setText(title);
        return view;
    }


    /**
     * These public (View) methods match the signature android:onClick handlers in a layout need.
     */
    public void goTohomeinv(View v) {
        Intent intent = new Intent(getApplication(), Cities.class);
        startActivity(intent);
    }

    public void goTothmel(View v) {
        Intent intent = new Intent(getApplication(), Infoapp.class);
        startActivity(intent);
    }


    public void goToAbout(View v) {
        Intent intent = new Intent(getApplication(), About.class);
        startActivity(intent);
    }


}
