/*
 * Backs a searchable list of places in the singel_city_list row layout. Each row shows the entry's
 * name in a typeface from assets and its own image, which Picasso downloads from the sections path
 * followed by that entry's sec_photo. addAll and clear keep the locked list All in step with the
 * rows. Each search copies All on a worker thread and keeps the names containing the text, then
 * publishResults replaces Data, the adapter's backing list, with those matches on the UI thread.
 */
package customLists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;
import com.squareup.picasso.Picasso;

import garteLor.DataInPlaces2;

import java.util.ArrayList;
import java.util.Collection;

public class CustomListPlaces2 extends ArrayAdapter<DataInPlaces2>{
	 
    private Activity Activity;
    /**
     * Shared with the super constructor, so publishResults refilling it changes what the adapter
     * shows.
     */
    private ArrayList<DataInPlaces2> Data;
    // Every row the callers added; each search filters this whole list again.
    private final ArrayList<DataInPlaces2> All = new ArrayList<DataInPlaces2>();
    
    public CustomListPlaces2(Activity context,ArrayList<DataInPlaces2> PlacesData) {
        super(context, R.layout.singel_city_list, PlacesData);
        this.Activity = context;
        this.Data = PlacesData;
    }
 
    @SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View view, ViewGroup parent) {
    
    	LayoutInflater inflater = Activity.getLayoutInflater();
    	View rowView = inflater.inflate(R.layout.singel_city_list, null, true);
        
        
        TextView txtTitle = (TextView) rowView.findViewById(R.id.tv_CityName);
        ImageView photo = (ImageView) rowView.findViewById(R.id.iv_CityIco);
        
        Typeface font = Typeface.createFromAsset(Activity.getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");  
        txtTitle.setTypeface(font);  
        txtTitle.setText(Data.get(position).name);
        
        // Unlike CustomListPlaces, the image differs per row; Picasso fills photo asynchronously
        // after getView returns.
        Picasso.with(Activity).load("http://guide.example/albahainvs/download/sections/"+Data.get(position).sec_photo).into(photo);

        return rowView;
    }
    @Override
    public void addAll(Collection<? extends DataInPlaces2> collection) {
        // The lock pairs with the copy in getFilteredResults, so a background search never reads
        // All mid-change.
        synchronized (All) { All.addAll(collection); }
        super.addAll(collection);
    }

    @Override
    public void clear() {
        synchronized (All) { All.clear(); }
        super.clear();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
 
			@Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Called on the filter's worker thread; the result list is handed to
                // publishResults unchanged.
                results.values = getFilteredResults(constraint);
                return results;
            }
 
            @SuppressWarnings("unchecked")
			@Override
            protected void publishResults(CharSequence constraint,
                    FilterResults results) {
                // The matches replace the rows here, on the UI thread, while All keeps every row.
                Data.clear();
                Data.addAll((ArrayList<DataInPlaces2>) results.values);
                notifyDataSetChanged();
            }
        };
    }
    
    // Returns a copy of All without the entries whose name does not contain the constraint
    @SuppressLint("DefaultLocale")
	private ArrayList<DataInPlaces2> getFilteredResults(CharSequence s) {
        
    	ArrayList<DataInPlaces2> Filtered;
    	synchronized (All) { Filtered = new ArrayList<DataInPlaces2>(All); }
    	int x = Filtered.size() ;
    	// y tracks the current slot in the copy, which shrinks on removals, while the loop runs x
    	// times.
    	int y=0 ;
    	for(int i=0 ; i<x ;i++){
    		// Case matters: for "Park", an entry named Park stays and one named park is removed.
    		if(!Filtered.get(y).name.contains(s)){
    			Filtered.remove(y);
    			// Undo the coming y++ so the entry that moved into slot y is checked next.
    			y--;
    		}
    		y++;
    	}
    	return Filtered;
    }
}
