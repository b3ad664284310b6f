/*
 * Backs a searchable list of cities, where each row shows one entry's name in a typeface loaded
 * from assets. Rows passed to addAll or clear are mirrored in the locked list All. The filter
 * copies All on a worker thread and drops names that do not contain the search text, then
 * publishResults puts the matches into Data on the UI thread. Because Data is the adapter's own
 * backing list, each search starts again from All, so both narrowing and widening the text work.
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
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

import garteLor.DataInCities;

import java.util.ArrayList;
import java.util.Collection;

public class CustomListCities extends ArrayAdapter<DataInCities> {
	 
    private Activity Activity;
    /**
     * The same list object given to the super constructor, so changing it changes the rows the
     * adapter counts and shows.
     */
    private ArrayList<DataInCities> Data;
    // Every row the callers added; each search filters this whole list again.
    private final ArrayList<DataInCities> All = new ArrayList<DataInCities>();
    
    public CustomListCities(Activity context,ArrayList<DataInCities> CitiesData) {
        super(context, R.layout.singel_city_list, CitiesData);
        this.Activity = context;
        this.Data = CitiesData;
    }
 
    @SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View view, ViewGroup parent) {
    
    	LayoutInflater inflater = Activity.getLayoutInflater();
    	View rowView = inflater.inflate(R.layout.singel_city_list, null, true);
        
        
        TextView txtTitle = (TextView) rowView.findViewById(R.id.tv_CityName);
        
        Typeface font = Typeface.createFromAsset(Activity.getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");  
        txtTitle.setTypeface(font);  
        txtTitle.setText(Data.get(position).name);
 
        return rowView;
    }
    @Override
    public void addAll(Collection<? extends DataInCities> collection) {
        // All is changed under its lock so a filter copy never sees it half updated; super.addAll
        // then appends the same entries to Data and notifies the list.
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
                results.values = getFilteredResults(constraint);
                return results;
            }
 
            @SuppressWarnings("unchecked")
			@Override
            protected void publishResults(CharSequence constraint,
                    FilterResults results) {
                // The matches replace the rows here, on the UI thread, while All keeps every row.
                Data.clear();
                Data.addAll((ArrayList<DataInCities>) results.values);
                notifyDataSetChanged();
            }
        };
    }
    
    // Returns a copy of All without the entries whose name does not contain the constraint
    @SuppressLint("DefaultLocale")
	private ArrayList<DataInCities> getFilteredResults(CharSequence s) {
        
    	ArrayList<DataInCities> Filtered;
    	// Copying under the lock keeps addAll or clear from changing the list during the scan
    	// below.
    	synchronized (All) { Filtered = new ArrayList<DataInCities>(All); }
    	int x = Filtered.size() ;
    	int y=0 ;
    	for(int i=0 ; i<x ;i++){
    		// Matching is case-sensitive and an empty constraint keeps every entry. Example: Taif,
    		// Baha, Abha with "ha" drops Taif and leaves [Baha, Abha].
    		if(!Filtered.get(y).name.contains(s)){
    			Filtered.remove(y);
    			// Step back so the y++ below stays on the entry that slid into the removed slot.
    			y--;
    		}
    		y++;
    	}
    	return Filtered;
    }
}
