/*
 * Shows the places of one section within one city as markers on a Google map. Tapping a marker's
 * info window opens the Map screen for that place. onCreateView reads the city and section values
 * from the host activity's intent extras, then starts loadData, which requests the places for
 * CityId and SecId. The asynchronous handler shows a progress dialog and parses the JSON reply
 * into Data. It warns when the list is empty, then adds a marker per place with the section icon
 * loaded by Picasso and moves the camera. Failures dismiss the dialog and show a connection error
 * toast.
 */
package Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norbevio.albaha.Map;
import com.norbevio.dalelbaha.R;
import com.squareup.picasso.Picasso;

import garteLor.DataInPlaces;

import helpers.PicassoMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MapPlace extends Fragment {
    GoogleMap googleMap;
    String CityName;
    String CityId;
    String SecId;
    String SecName;
    String SecPhoto;
    String SecIco;
    private ProgressDialog simpleWaitDialog;
    ArrayList<DataInPlaces> Data = new ArrayList<DataInPlaces>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View MapPlaces = inflater.inflate(R.layout.city_map_frag, container, false);
        // Each of these extras must be present. If getExtras() returns null, or getString finds no
        // value for a key, the toString call throws NullPointerException before the view is
        // returned.
        CityId = getActivity().getIntent().getExtras().getString("CITY_ID").toString();
        CityName = getActivity().getIntent().getExtras().getString(
                "CITY_NAME").toString();

        SecId = getActivity().getIntent().getExtras().getString("SEC_ID").toString();
        SecPhoto = getActivity().getIntent().getExtras().getString(
                "SEC_PHOTO").toString();

        SecIco = getActivity().getIntent().getExtras().getString("SEC_ICO").toString();
        SecName = getActivity().getIntent().getExtras().getString("SEC_NAME").toString();

        loadData();
        return MapPlaces;
    }

    private void loadData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Only CityId and SecId shape the request path.
        String Url = "http://guide.example/albahainvs/index.php/home/getPlaces/" + CityId + "/" + SecId ;
        client.get(Url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
                simpleWaitDialog = ProgressDialog.show(getActivity(),
                        getString(R.string.LoadTitle),
                        getString(R.string.Loading));

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    Gson g = new Gson();
                    Type t = new TypeToken<ArrayList<DataInPlaces>>() {
                    }.getType();
                    // The TypeToken keeps the element type, so Gson builds DataInPlaces objects.
                    Data = g.fromJson(content, t);


                    // An empty result shows a dialog whose OK button finishes the host activity.
                    // The loop below then has nothing to draw.
                    if (Data.size() == 0) {
                        AlertDialog.Builder adb2 = new AlertDialog.Builder(getActivity());
                        adb2.setTitle(R.string.NoPlacesTitle);
                        adb2.setMessage(R.string.NoPlacesMsg);
                        adb2.setPositiveButton(R.string.OK, new AlertDialog.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                        adb2.setIcon(R.drawable.com_facebook_close);
                        adb2.create().show();

                    }

                    // Looked up once through the activity's platform FragmentManager and reused
                    // afterwards.
                    if (googleMap == null) {
                        googleMap = ((MapFragment) getActivity().getFragmentManager()
                                .findFragmentById(R.id.map)).getMap();
                    }

                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    for (DataInPlaces _data : Data) {
                        // Add Marker and Icon
                        Marker Mr2 = googleMap.addMarker(new MarkerOptions()
                                .title("\u200e" + _data.name + " ")
                                .position(
                                        new LatLng(Double
                                                .parseDouble(_data.lati),
                                                Double.parseDouble(_data.longi))));
                        // Only one info window is shown at a time, so the last place's window
                        // remains open.
                        Mr2.showInfoWindow();
                        // Every marker in this class gets the same icon, the section's SecIco,
                        // resized to 100 by 120 pixels and handed to a PicassoMarker wrapping the
                        // marker.
                        Picasso.with(getActivity())
                                .load("http://guide.example/albahainvs/download/sections/" + SecIco)
                                .resize(100, 120)
                                .into(new PicassoMarker(Mr2));

                        // Marker ids are "m" followed by the index of the marker, matching the list order
                        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                            // Replaced on each pass with an identical listener, so the last one
                            // serves all markers.
                            @Override
                            public void onInfoWindowClick(Marker marker) {

                                Intent i = new Intent(getActivity(), Map.class);
                                // For marker id "m1", substring(1) gives "1", and Data.get(1)
                                // supplies the name, longitude and latitude strings.
                                i.putExtra("PLACE_NAME", Data.get(Integer.parseInt(marker.getId().substring(1))).name);
                                i.putExtra("PLACE_LONG", Data.get(Integer.parseInt(marker.getId().substring(1))).longi);
                                i.putExtra("PLACE_LATI", Data.get(Integer.parseInt(marker.getId().substring(1))).lati);
                                // The same SecIco from the intent goes with every place.
                                i.putExtra("SEC_ICON", SecIco);
                                startActivity(i);
                            }
                        });

                        // Recentering at zoom 10 on each pass leaves the camera on the last place.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(_data.lati),
                                Double.parseDouble(_data.longi)), 10));

                    }// ForEach

                } catch (Exception e) {
                    // A bad coordinate or a null parse result lands here. Markers already added
                    // stay on the map.
                    simpleWaitDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.ConnError,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                simpleWaitDialog.dismiss();
                Toast.makeText(getActivity(), R.string.ConnError,
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the dialog is closed on every path.
                simpleWaitDialog.dismiss();
                super.onFinish();
            }

        });
    }
}
