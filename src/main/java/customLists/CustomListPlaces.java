/*
 * Backs a searchable list of places in the singel_city_list row layout. Each row shows an entry's
 * name in a typeface from assets, plus an image that Picasso downloads from the sections path
 * followed by the single Icon file name given at construction. addAll and clear mirror rows into
 * the locked list All. The filter narrows a copy of All by name on a worker thread, and
 * publishResults swaps the matches into Data, the adapter's backing list, on the UI thread.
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

import garteLor.DataInPlaces;

import java.util.ArrayList;
import java.util.Collection;

public class CustomListPlaces extends ArrayAdapter<DataInPlaces>{
	 
    private Activity Activity;
    private ArrayList<DataInPlaces> Data;
    // Every row the callers added; each search filters this whole list again.
    private final ArrayList<DataInPlaces> All = new ArrayList<DataInPlaces>();
    /**
     * One file name shared by every row, so all rows show the same image.
     */
    private String Icon ;
    
    public CustomListPlaces(Activity context,ArrayList<DataInPlaces> PlacesData ,String Icon) {
        super(context, R.layout.singel_city_list, PlacesData);
        this.Activity = context;
        this.Data = PlacesData;
        this.Icon =Icon;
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
        
        // Picasso loads asynchronously and fills photo once the image arrives; getView returns
        // before that.
        Picasso.with(Activity).load("http://guide.example/albahainvs/download/sections/"+Icon).into(photo);

        return rowView;
    }
    @Override
    public void addAll(Collection<? extends DataInPlaces> collection) {
        synchronized (All) { All.addAll(collection); }
        // Runs after All has the entries; super.addAll appends them to Data and notifies the list.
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
                // Runs off the UI thread, so it touches All only through the locked copy that
                // getFilteredResults takes.
                results.values = getFilteredResults(constraint);
                return results;
            }
 
            @SuppressWarnings("unchecked")
			@Override
            protected void publishResults(CharSequence constraint,
                    FilterResults results) {
                // The matches replace the rows here, on the UI thread, while All keeps every row.
                Data.clear();
                Data.addAll((ArrayList<DataInPlaces>) results.values);
                notifyDataSetChanged();
            }
        };
    }
    
    // Returns a copy of All without the entries whose name does not contain the constraint
    @SuppressLint("DefaultLocale")
	private ArrayList<DataInPlaces> getFilteredResults(CharSequence s) {
        
    	ArrayList<DataInPlaces> Filtered;
    	synchronized (All) { Filtered = new ArrayList<DataInPlaces>(All); }
    	int x = Filtered.size() ;
    	// y is the read index into the shrinking copy, while i only counts the x original entries.
    	int y=0 ;
    	for(int i=0 ; i<x ;i++){
    		// Case-sensitive containment. Example with "ah" over Taif, Baha, Abha: Taif is removed
    		// and y returns to 0, Baha is kept and y becomes 1, then Abha at index 1 is removed,
    		// leaving [Baha].
    		if(!Filtered.get(y).name.contains(s)){
    			Filtered.remove(y);
    			y--;
    		}
    		y++;
    	}
    	return Filtered;
    }
}
