/*
 * Shows places near a point as markers on a Google map. Tapping a place's info window opens the
 * Map screen with that place's name, coordinates and section icon. onCreateView takes the host
 * activity as NearPlaces, whose LATI and LONGI strings form the request path, and starts loadData.
 * The asynchronous handler shows a progress dialog and parses the JSON reply into Data. It then
 * shows a closing dialog when the coordinates are missing or nothing was found, adds a marker per
 * place, loads each marker's section icon with Picasso, and moves the camera. Request, parse and
 * drawing failures dismiss the dialog and show a connection error toast.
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
import com.norbevio.albaha.NearPlaces;
import com.norbevio.dalelbaha.R;
import com.squareup.picasso.Picasso;

import garteLor.DataInPlaces2;

import helpers.PicassoMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fragment that shows places near the coordinates held by the host NearPlaces activity. Each place
 * gets a marker, and tapping its info window opens Map.
 */
public class MapNearPlace extends Fragment {
    GoogleMap googleMap;
    String CityName;
    String CityId;
    String SecId;
    String SecName;
    String SecPhoto;
    String SecIco;
    /**
     * Host activity whose LATI and LONGI strings give the search point. It is assigned in
     * onCreateView before loadData builds the URL.
     */
    private NearPlaces Points;
    private ProgressDialog simpleWaitDialog;
    ArrayList<DataInPlaces2> Data = new ArrayList<DataInPlaces2>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View MapNearPlaces = inflater.inflate(R.layout.city_map_frag, container, false);
        // The cast throws ClassCastException when the host is any activity other than NearPlaces.
        Points = (NearPlaces) getActivity();
        loadData();
        return MapNearPlaces;
    }

    private void loadData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // String concatenation turns a null coordinate into the text "null" in the path. The check
        // for missing coordinates happens only in onSuccess, after the reply is back.
        String Url = "http://guide.example/albahainvs/index.php/home/getPlacesGPS/" + Points.LATI + "/" + Points.LONGI;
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
                    Type t = new TypeToken<ArrayList<DataInPlaces2>>() {
                    }.getType();
                    // The TypeToken keeps the element type, so Gson builds DataInPlaces2 objects.
                    Data = g.fromJson(content, t);
                    // GPS
                    if (Points.LATI != null && Points.LONGI != null && !Points.LATI.isEmpty() && !Points.LONGI.isEmpty()) {
                        // Reached only when both coordinates are non-empty. An empty result shows
                        // a dialog whose OK button finishes the host activity. The code below
                        // still runs, so the map is set up with no markers behind the dialog.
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
                    } else {
                        // Null or empty coordinates show a separate dialog whose OK button also
                        // finishes the activity. Whatever Data holds is still drawn below it.
                        AlertDialog.Builder adb2 = new AlertDialog.Builder(getActivity());
                        adb2.setTitle(R.string.NoGpsTitle);
                        adb2.setMessage(R.string.NoGpsMsg);
                        adb2.setPositiveButton(R.string.OK, new AlertDialog.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                        adb2.setIcon(R.drawable.ic_close);
                        adb2.create().show();
                    }
                    // GPS
                    if (googleMap == null) {
                        // Looked up once through the activity's platform FragmentManager and kept
                        // for later replies.
                        googleMap = ((MapFragment) getActivity().getFragmentManager()
                                .findFragmentById(R.id.map)).getMap();
                    }

                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    for (DataInPlaces2 _data : Data) {
                        // Add Marker and Icon
                        Marker Mr2 = googleMap.addMarker(new MarkerOptions()
                                .title("\u200e" + _data.name + " ")
                                .position(
                                        new LatLng(Double
                                                .parseDouble(_data.lati),
                                                Double.parseDouble(_data.longi))));
                        // Only one info window is shown at a time, so the last place's window is
                        // the one left open.
                        Mr2.showInfoWindow();
                        // Each marker's icon comes from that place's own sec_icon file name. The
                        // image is resized to 100 by 120 pixels and handed to a PicassoMarker that
                        // wraps this marker. Picasso loads it asynchronously, so the image can
                        // arrive after the loop has ended.
                        Picasso.with(getActivity())
                                .load("http://guide.example/albahainvs/download/sections/" + _data.sec_icon)
                                .resize(100, 120)
                                .into(new PicassoMarker(Mr2));

                        // Marker ids are "m" followed by the index of the marker, matching the list order
                        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                            // The listener is replaced on every pass. All copies behave the same,
                            // so the last one serves every marker.
                            @Override
                            public void onInfoWindowClick(Marker marker) {

                                // The tapped place's name, both coordinates as strings, and its
                                // section icon go to Map.
                                Intent i = new Intent(getActivity(), Map.class);
                                // For marker id "m4", substring(1) gives "4", and Data.get(4)
                                // supplies the name here and the fields on the next three lines.
                                i.putExtra("PLACE_NAME", Data.get(Integer.parseInt(marker.getId().substring(1))).name);
                                i.putExtra("PLACE_LONG", Data.get(Integer.parseInt(marker.getId().substring(1))).longi);
                                i.putExtra("PLACE_LATI", Data.get(Integer.parseInt(marker.getId().substring(1))).lati);
                                // Only the icon file name is passed, not the download path used
                                // above.
                                i.putExtra("SEC_ICON", Data.get(Integer.parseInt(marker.getId().substring(1))).sec_icon);
                                startActivity(i);
                            }
                        });

                        // Zoom 8 gives a wider view than the city maps. Because every pass
                        // recenters, the camera ends on the last place.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(_data.lati),
                                Double.parseDouble(_data.longi)), 8));

                    }// ForEach

                } catch (Exception e) {
                    // A bad coordinate or a null parse result lands here. Markers added before the
                    // failure stay on the map.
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
                // Runs after success or failure, so the dialog closes even when onSuccess threw
                // nothing.
                simpleWaitDialog.dismiss();
                super.onFinish();
            }

        });
    }
}
