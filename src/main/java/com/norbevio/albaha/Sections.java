/*
 * Lists the sections fetched from the guide server for the city named in the starting intent;
 * tapping a row opens Places with the city and that section's id, photo, icon and name. onCreate
 * reads the extras, styles the menu and city label, binds CustomListSections to the empty Data
 * list, and starts loadData. The asynchronous response later replaces _Data and adds its rows to
 * the adapter. Clicks read the tapped row from _Data, so list positions and _Data indexes must
 * stay in step.
 */
package com.norbevio.albaha;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norbevio.dalelbaha.R;

import customLists.CustomListSections;

import garteLor.DataInSections;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tasks.ActionBarFunction;

public class Sections extends FragmentActivity {

    ActionBar actionBar;
    ListView lv;
    /**
     * _Data holds the last parsed server response and is what clicks index into; Data is the list
     * handed to the adapter when it is built.
     */
    ArrayList<DataInSections> _Data = new ArrayList<DataInSections>();
    ArrayList<DataInSections> Data = new ArrayList<DataInSections>();
    Activity Activity = this;
    TextView tv_CityName, menuHome, menuSearch, menuAbout;
    CustomListSections adapter;
    String CityId, CityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections);

        actionBar = getActionBar();
        ActionBarFunction ABF = new ActionBarFunction(actionBar, this, R.layout.custom_actionbar, R.string.Sections);
        ABF.changeActionBar();

        menuHome = (TextView) findViewById(R.id.Menu_Home);
        menuAbout = (TextView) findViewById(R.id.Menu_About);
        menuSearch = (TextView) findViewById(R.id.Menu_Search);

        Typeface font = Typeface.createFromAsset(Activity.getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
        menuHome.setTypeface(font);
        menuAbout.setTypeface(font);
        menuSearch.setTypeface(font);

        menuHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome(v);
            }
        });

        // The item held in menuAbout opens NearPlaces, and the search item opens Cities; neither
        // passes the current city.
        menuAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNear(v);
            }
        });

        menuSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSearch(v);
            }
        });

        // Both extras must be present: getString returns null for a missing key and toString() on
        // that throws, as does calling getString when getExtras() is null.
        CityId = getIntent().getExtras().getString("CITY_ID").toString();
        CityName = getIntent().getExtras().getString("CITY_NAME").toString();

        tv_CityName = (TextView) findViewById(R.id.tv_CityName);
        tv_CityName.setTypeface(font);
        tv_CityName.setText(CityName);

        lv = (ListView) findViewById(R.id.listViewSections);
        adapter = new CustomListSections(this, Data);
        lv.setAdapter(adapter);


        // The request starts before the click listener is set; until the response arrives, _Data
        // is still the empty list created with the field.
        loadData();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent i = new Intent(Activity, Places.class);
                i.putExtra("CITY_ID", CityId);
                i.putExtra("CITY_NAME", CityName);
                // The section id is an int sent as a string. Position indexes _Data, which matches
                // the displayed rows because the adapter was filled from that same list by the
                // single loadData call.
                i.putExtra("SEC_ID", Integer.toString(_Data.get(position).id));
                i.putExtra("SEC_PHOTO", _Data.get(position).photo);
                i.putExtra("SEC_ICO", _Data.get(position).icon);
                i.putExtra("SEC_NAME", _Data.get(position).name);
                startActivity(i);
            }

        });

    }


    private void loadData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // One GET for all sections; the request carries no city id.
        String Url = "http://guide.example/albahainvs/index.php/home/getSections/";
        client.get(Url, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                super.onSuccess(statusCode, responseString);
                try {
                    Gson g = new Gson();
                    // TypeToken keeps the generic element type at run time, so Gson builds
                    // DataInSections objects rather than generic maps.
                    Type t = new TypeToken<ArrayList<DataInSections>>() {
                    }.getType();
                    // Assignment replaces the _Data reference instead of filling the old list;
                    // addAll hands the rows to the adapter and notifyDataSetChanged redraws it.
                    // Any exception in this block, including a body that is not a JSON array of
                    // sections, shows the same toast as a network failure.
                    _Data = g.fromJson(responseString, t);
                    adapter.addAll(_Data);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(Activity, R.string.ConnError, Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Toast.makeText(Activity, R.string.ConnError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * goToHome, goToSearch and goTohomeinv all open Cities; these public (View) methods have the
     * signature android:onClick handlers require.
     */
    public void goToHome(View v) {
        Intent intent = new Intent(getApplication(), Cities.class);
        startActivity(intent);
    }

    public void goToNear(View v) {
        Intent intent = new Intent(getApplication(), NearPlaces.class);
        startActivity(intent);
    }

    public void goToAbout(View v) {
        Intent intent = new Intent(getApplication(), About.class);
        startActivity(intent);
    }

    public void goToSearch(View v) {
        Intent intent = new Intent(getApplication(), Cities.class);
        startActivity(intent);
    }

    public void goTohomeinv(View v) {
        Intent intent = new Intent(getApplication(), Cities.class);
        startActivity(intent);
    }

    public void goTothmel(View v) {
        Intent intent = new Intent(getApplication(), Infoapp.class);
        startActivity(intent);
    }


}
