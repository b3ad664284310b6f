/*
 * Shows every city from the server's city list as a marker on a Google map, and opens the Sections
 * screen for a city when its marker's info window is tapped. onCreateView inflates the layout and
 * starts loadData. loadData's asynchronous handler shows a progress dialog on start, parses the
 * JSON reply into Data with Gson, then places one marker per city and moves the camera. Data is
 * shared between the parsing step and the info-window listener, which looks cities up in it by
 * marker index. A failed request, or an exception while parsing or drawing, dismisses the dialog
 * and shows a connection error toast.
 */
package Fragments;

import android.app.ProgressDialog;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norbevio.albaha.Sections;
import com.norbevio.dalelbaha.R;

import garteLor.DataInCities;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MapCity extends Fragment {
    /**
     * Created in onStart and dismissed in onFailure, onFinish and the success catch block, so
     * those callbacks need onStart to have run first.
     */
    private ProgressDialog simpleWaitDialog;
    GoogleMap googleMap;
    /**
     * Replaced by the parsed list in onSuccess. The listener reads this field when a tap happens,
     * so it always sees the latest list.
     */
    ArrayList<DataInCities> Data = new ArrayList<DataInCities>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View MapCities = inflater.inflate(R.layout.city_map_frag, container, false);
        // The request is asynchronous, so the view is returned before any data arrives and the
        // markers are added later in onSuccess.
        loadData();
        return MapCities;
    }

    private void loadData() {
        AsyncHttpClient client = new AsyncHttpClient();
        String Url = "http://guide.example/albahainvs/index.php/home/getCities/";
        client.get(Url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
                simpleWaitDialog = ProgressDialog.show(getActivity(), getString(R.string.LoadTitle),
                        getString(R.string.Loading));

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    Gson g = new Gson();
                    Type t = new TypeToken<ArrayList<DataInCities>>() {
                    }.getType();
                    // The TypeToken keeps the generic element type, so Gson builds DataInCities
                    // objects instead of untyped maps.
                    Data = g.fromJson(content, t);
                    // The map is looked up once through the activity's platform FragmentManager,
                    // not this support fragment's own manager, and is reused on later calls.
                    if (googleMap == null) {
                        googleMap = ((MapFragment) getActivity().getFragmentManager().findFragmentById(
                                R.id.map)).getMap();
                    }
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    for (final DataInCities _data : Data) {

                        // lati and longi arrive as strings. A value Double.parseDouble can't read
                        // throws, which jumps to the catch block and leaves markers for the
                        // earlier cities on the map.
                        Marker mr = googleMap.addMarker(new MarkerOptions().title("\u200e" + _data.name + " ")
                                .position(new LatLng(Double.parseDouble(_data.lati), Double.parseDouble(_data.longi)))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.six)));

                        // The map shows one info window at a time, so after the loop only the last
                        // city's window stays open.
                        mr.showInfoWindow();

                        // Marker ids are "m" followed by the index of the marker, matching the list order
                        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                            // Setting the listener on each pass replaces the previous one. Every
                            // copy does the same lookup, so the one left after the loop serves all
                            // markers.
                            @Override
                            public void onInfoWindowClick(Marker marker) {

                                Intent i = new Intent(getActivity(), Sections.class);
                                // For a marker with id "m2", substring(1) gives "2" and
                                // Data.get(2) supplies that city's numeric id, sent as a string.
                                // The next line sends its name the same way.
                                i.putExtra("CITY_ID",
                                        Integer.toString(Data.get(Integer.parseInt(marker.getId().substring(1))).id));
                                i.putExtra("CITY_NAME", Data.get(Integer.parseInt(marker.getId().substring(1))).name);
                                startActivity(i);
                            }
                        });
                        // Each pass recenters at zoom 10, so the camera ends on the last city in
                        // the list. With an empty list it is never moved.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(_data.lati),
                                Double.parseDouble(_data.longi)), 10));
                    }

                } catch (Exception e) {
                    // onFinish dismisses the dialog again after this.
                    simpleWaitDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.ConnError, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                simpleWaitDialog.dismiss();
                Toast.makeText(getActivity(), R.string.ConnError, Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the dialog is also closed when onSuccess
                // finished without an exception.
                simpleWaitDialog.dismiss();
                super.onFinish();
            }

        });
    }
}
