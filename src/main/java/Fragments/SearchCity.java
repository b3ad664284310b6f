/*
 * Lists every city from the server in a searchable ListView and opens the Sections screen for the
 * tapped city. Two lists are kept: _Data holds the full parsed reply, and the adapter is built on
 * Data, which is what the search text narrows. onCreateView wires the SearchView, sets the
 * adapter, starts the asynchronous load and installs the click handler. loadData fills the adapter
 * from _Data once the reply is parsed. Clearing the search text refills the adapter from _Data,
 * and any other text goes through the adapter's filter.
 */
package Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norbevio.albaha.Sections;
import com.norbevio.dalelbaha.R;

import customLists.CustomListCities;

import garteLor.DataInCities;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchCity extends Fragment {
    ListView lv;
    CustomListCities adapter;
    SearchView searchV;

    /**
     * Full list from the last successful load, used to restore the adapter when the search text is
     * cleared. It stays empty until a load succeeds.
     */
    ArrayList<DataInCities> _Data = new ArrayList<DataInCities>();
    /**
     * Handed to the adapter at construction. After that, the adapter's own methods change the rows
     * shown.
     */
    ArrayList<DataInCities> Data = new ArrayList<DataInCities>();
    SwipeRefreshLayout Swipe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View Cities = inflater.inflate(R.layout.city_search_frag, container, false);
        lv = (ListView) Cities.findViewById(R.id.listViewCities);
        lv.setTextFilterEnabled(true);
        searchV = (SearchView) Cities.findViewById(R.id.SearchCity);
        // The adapter is assigned on the next line. The listener only reads it when the text
        // changes, which cannot happen before this method returns.
        setupSearchView();
        adapter = new CustomListCities(getActivity(), Data);
        lv.setAdapter(adapter);
        loadData();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), Sections.class);
                // getItem reads from the rows currently shown, so after filtering, position refers
                // to the filtered list and not to _Data.
                i.putExtra("CITY_ID", Integer.toString(adapter.getItem(position).id));
                i.putExtra("CITY_NAME", adapter.getItem(position).name);
                startActivity(i);
            }
        });
        return Cities;
    }

    /**
     * Filters the list as the text in searchV changes.
     */
    private void setupSearchView() {
        searchV.setIconifiedByDefault(true);
        searchV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling. The list
                // already follows the text through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing "ab" and then deleting back to an empty box clears the adapter and adds
                // all of _Data again, bringing back the full list.
                if (TextUtils.isEmpty(newText)) {
                    adapter.clear();
                    adapter.addAll(_Data);
                } else {
                    adapter.getFilter().filter(newText);
                }
                // Returning true marks the change as handled.
                return true;
            }
        });
        // submit button (default is false)
        searchV.setSubmitButtonEnabled(true);
        searchV.setQueryHint(getResources().getString(R.string.SearchCities));

    }

    private void loadData() {
        AsyncHttpClient client = new AsyncHttpClient();
        String Url = "http://guide.example/albahainvs/index.php/home/getCities/";
        client.get(Url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    Gson g = new Gson();
                    Type t = new TypeToken<ArrayList<DataInCities>>() {
                    }.getType();
                    // Replaces the full list that the search box restores from.
                    _Data = g.fromJson(content, t);

                    adapter.addAll(_Data);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // This fragment shows no progress dialog, so a toast is the only sign of a
                    // failed load.
                    Toast.makeText(getActivity(), R.string.ConnError, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Toast.makeText(getActivity(), R.string.ConnError, Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }


}
