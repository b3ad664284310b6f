/*
 * Shows one place's details from the extras it is started with: the city name titles the custom
 * action bar, and the section name, place name and place text fill three text views. Name,
 * longitude, latitude and section icon are kept in fields so the map menu items can forward them
 * to Map. The home item opens Cities, and the other two items both open Map.
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

import tasks.ActionBarFunction;

public class Place extends Activity {

    private ActionBar actionBar;
    TextView tv_SecName, menuHome, menuAddFav, menuMap, menuConnect, tv_Title, tv_Data, tv_Source;
    ImageView im_Photo;
    Activity Activity = this;
    Typeface font1, font2;

    /**
     * All eight values come from the starting intent as strings; the coordinates stay strings here
     * and are passed on unchanged.
     */
    String PLACE_ID, PLACE_NAME, PLACE_TEXT, PLACE_LONG, PLACE_LATI, CITY_NAME, SEC_NAME, SEC_ICON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);

        // getExtras() returns null when the intent has no extras, so this activity must be started
        // with a bundle; a missing key only leaves that field null.
        PLACE_ID = getIntent().getExtras().getString("PLACE_ID");
        PLACE_NAME = getIntent().getExtras().getString("PLACE_NAME");
        PLACE_TEXT = getIntent().getExtras().getString("PLACE_TEXT");
        PLACE_LONG = getIntent().getExtras().getString("PLACE_LONG");
        PLACE_LATI = getIntent().getExtras().getString("PLACE_LATI");
        CITY_NAME = getIntent().getExtras().getString("CITY_NAME");
        SEC_NAME = getIntent().getExtras().getString("SEC_NAME");
        SEC_ICON = getIntent().getExtras().getString("SEC_ICON");

        actionBar = getActionBar();
        ActionBarFunction ABF = new ActionBarFunction(actionBar, Activity, R.layout.custom_actionbar, CITY_NAME);
        ABF.changeActionBar();

        menuHome = (TextView) findViewById(R.id.Menu_Home);
        menuAddFav = (TextView) findViewById(R.id.Menu_AddFav);
        menuMap = (TextView) findViewById(R.id.Menu_Map);

        // The medium asset font is used for the menu, section name and body text, and the second
        // face only for the place title; both files are read from assets on every onCreate.
        Typeface font = Typeface.createFromAsset(Activity.getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
        font2 = Typeface.createFromAsset(getAssets(), "fonts/HacenEltaroute.ttf");

        menuHome.setTypeface(font);
        menuAddFav.setTypeface(font);
        menuMap.setTypeface(font);

        menuHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome(v);
            }
        });

        menuMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(v);
            }
        });

        // This item opens Map too, with the same four extras as the map item.
        menuAddFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap2(v);
            }
        });


        // The view id says city, but it shows the section name passed in SEC_NAME.
        tv_SecName = (TextView) findViewById(R.id.tv_CityName);
        tv_SecName.setTypeface(font);
        tv_SecName.setText(SEC_NAME);
        tv_Title = (TextView) findViewById(R.id.tv_PlaceTitle);
        tv_Data = (TextView) findViewById(R.id.tv_textData);
        tv_Title.setText(PLACE_NAME);
        tv_Data.setText(PLACE_TEXT);
        tv_Title.setTypeface(font2);
        tv_Data.setTypeface(font);

    }


    /**
     * These public (View) methods have the signature android:onClick attributes in a layout
     * require; goTohomeinv and goToHome both open Cities.
     */
    public void goTohomeinv(View v) {
        Intent intent = new Intent(getApplication(), Cities.class);
        startActivity(intent);
    }

    public void goTothmel(View v) {
        Intent intent = new Intent(getApplication(), Infoapp.class);
        startActivity(intent);
    }

    public void goToHome(View v) {
        Intent intent = new Intent(getApplication(), Cities.class);
        startActivity(intent);
    }

    /**
     * Forwards name, both coordinates and the section icon under the keys they arrived with, so
     * Map can read them the same way; the id, text and city name are not passed on.
     */
    public void goToMap(View v) {
        Intent i = new Intent(Activity, Map.class);
        i.putExtra("PLACE_NAME", PLACE_NAME);
        i.putExtra("PLACE_LONG", PLACE_LONG);
        i.putExtra("PLACE_LATI", PLACE_LATI);
        i.putExtra("SEC_ICON", SEC_ICON);
        startActivity(i);
    }

    /**
     * Identical in effect to goToMap, so a change to what Map receives has to be made in both
     * methods.
     */
    public void goToMap2(View v) {
        Intent i = new Intent(Activity, Map.class);
        i.putExtra("PLACE_NAME", PLACE_NAME);
        i.putExtra("PLACE_LONG", PLACE_LONG);
        i.putExtra("PLACE_LATI", PLACE_LATI);
        i.putExtra("SEC_ICON", SEC_ICON);
        startActivity(i);
    }

    public void goToAbout(View v) {
        Intent intent = new Intent(getApplication(), About.class);
        startActivity(intent);
    }

}
