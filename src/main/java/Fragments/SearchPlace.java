/*
 * Lists the places of one section within one city, chosen by the extras of the hosting activity's
 * intent, with a search box over the list. onCreateView reads those extras, shows the city name in
 * a custom font, sets up the search box and adapter, and then calls loadData, which requests a
 * JSON array over HTTP and fills the adapter when the reply arrives. The parsed list is also
 * stored in _Data so that clearing the query restores every row, while typed text is passed to the
 * adapter's filter. Tapping a row opens Place with the row's own fields plus the city and section
 * values taken from the intent.
 */
package Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norbevio.albaha.Place;
import com.norbevio.dalelbaha.R;

import customLists.CustomListPlaces;

import garteLor.DataInPlaces;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchPlace extends Fragment{
	SwipeRefreshLayout Swipe;
	ListView lv;
	CustomListPlaces   adapter;
	ArrayList<DataInPlaces> _Data = new ArrayList<DataInPlaces>();
	ArrayList<DataInPlaces> Data = new ArrayList<DataInPlaces>();
	TextView  tv_CityName;
	String    CityName ,CityId ,SecId ,SecPhoto ,SecIco ,SecName;
	SearchView searchV;
	
	 @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	 View Places = inflater.inflate(R.layout.place_search_frag, container, false); 
	 lv = (ListView) Places.findViewById(R.id.listViewPlaces);
	 lv.setTextFilterEnabled(true);
	                 // Each of the six extras must be present as a String: getString returns null
	                 // for a missing key, and the toString call then throws, so the view is never
	                 // created.
	                 CityId   = getActivity().getIntent().getExtras().getString("CITY_ID").toString();
   				     CityName = getActivity().getIntent().getExtras().getString("CITY_NAME").toString();
					 SecId    = getActivity().getIntent().getExtras().getString("SEC_ID").toString();
					 SecPhoto = getActivity().getIntent().getExtras().getString("SEC_PHOTO").toString();
					 SecIco   = getActivity().getIntent().getExtras().getString("SEC_ICO").toString();
					 SecName  = getActivity().getIntent().getExtras().getString("SEC_NAME").toString();
					 
					 // The font is loaded from the assets folder; the file must exist there or
					 // createFromAsset throws.
					 Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");
					 tv_CityName = (TextView) Places.findViewById(R.id.tv_CityName2);
					 tv_CityName.setTypeface(font);
					 tv_CityName.setText(CityName);
					 
					 searchV = (SearchView) Places.findViewById(R.id.SearchPlace);
					 // Resolves the framework id of the SearchView's built-in search button so its
					 // icon can be swapped for R.drawable.ic_search.
					 int searchIconId = searchV.getContext().getResources()
							    .getIdentifier("android:id/search_button", null, null);
					 ImageView searchButton = (ImageView) Places.findViewById(searchIconId);
					 searchButton.setImageResource(R.drawable.ic_search);
	                 setupSearchView();
	                 // The adapter also receives the section photo; it must be created before
	                 // loadData, whose success callback adds rows to it.
	                 adapter = new CustomListPlaces(getActivity(),Data,SecPhoto);
     				 lv.setAdapter(adapter);
     				 
     				// -------------------- Function -------------------------
     				
     				 loadData();
     			 	 
     				 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     				    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
     				   	Intent i = new Intent(getActivity(), Place.class);
     					 // The row is taken from the adapter at the clicked position, so filtered
     					 // results map to the tapped row; the id travels as a string.
     					 i.putExtra("PLACE_ID",Integer.toString(adapter.getItem(position).id));
     					 i.putExtra("PLACE_NAME",adapter.getItem(position).name);
     					 i.putExtra("PLACE_TEXT",adapter.getItem(position).text);
     					 i.putExtra("PLACE_LONG",adapter.getItem(position).longi);
     					 i.putExtra("PLACE_LATI",adapter.getItem(position).lati);
     					 // Unlike the row fields above, city name, section name and icon come from
     					 // this fragment's intent values, so every row opened here carries the
     					 // same ones.
     					 i.putExtra("CITY_NAME",CityName);
     					 i.putExtra("SEC_NAME",SecName);
     					 i.putExtra("SEC_ICON",SecIco);
     					 startActivity(i);
     				     }
     					});
					
	return Places;
}
	private void setupSearchView()
	{ 
	searchV.setIconifiedByDefault(true);
	searchV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
	@Override
	public boolean onQueryTextSubmit(String query) {
	// Returning false leaves submit to the SearchView's default handling.
	return false;
	}
	@Override
	public boolean onQueryTextChange(String newText) {
		// Empty text restores the unfiltered list by clearing the adapter and re-adding the last
		// loaded _Data.
		if (TextUtils.isEmpty(newText)) {
			adapter.clear();
		adapter.addAll(_Data);
		} else {
		// Non-empty text is filtered by the adapter; true tells the SearchView the change was
		// handled.
		adapter.getFilter().filter(newText);
		}	
	return true;
	}
	});
	searchV.setSubmitButtonEnabled(true);
	searchV.setQueryHint(getResources().getString(R.string.SearchPlaces));
	}
	
	//------- Function -----------------------------------------
	 private void loadData(){
	        final AsyncHttpClient client = new AsyncHttpClient();
	        // The ids become path segments: CityId "3" and SecId "7" give .../getPlaces/3/7.
	        String Url = "http://api.example/places/index.php/home/getPlaces/"+CityId+"/"+SecId;
	        client.get(Url, new AsyncHttpResponseHandler() {
	                  @Override
	                  public void onStart() {
	                      super.onStart();
	                  }

	                  @Override
	                  public void onSuccess(int statusCode, String content) {
	                      super.onSuccess(statusCode, content);
	                      try {
	                        Gson g = new Gson();
	                        Type t = new TypeToken<ArrayList<DataInPlaces>>(){}.getType();
	                        // Any exception while parsing or adding rows is caught below and
	                        // reported with the same toast as a failed request.
	                        _Data = g.fromJson(content, t);
	                 			adapter.addAll(_Data);
	                 			adapter.notifyDataSetChanged();
	                      		
	                      } catch (Exception e) {
	                          Toast.makeText(getActivity(), R.string.ConnError, Toast.LENGTH_SHORT).show();
	                      }

	                  }

	                  @Override
	                  public void onFailure(Throwable error) {
	                      super.onFailure(error);
	                      // A failed request leaves the list unchanged and only shows a short
	                      // error toast.
	                      Toast.makeText(getActivity(), R.string.ConnError, Toast.LENGTH_SHORT).show();

	                  }

	                  @Override
	                  public void onFinish() {
	                      super.onFinish();
	                  }
	              });

	 }
}
