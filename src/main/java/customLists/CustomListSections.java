/*
 * Shows sections as plain rows, each with its name in a typeface from assets and an image that
 * Picasso downloads from the sections path followed by that entry's photo file name. It keeps no
 * second list and no filter, so the rows are exactly the constructor's list as ArrayAdapter holds
 * it.
 */
package customLists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;
import com.squareup.picasso.Picasso;

import garteLor.DataInSections;

import java.util.ArrayList;

public class CustomListSections extends ArrayAdapter<DataInSections> {
	 
    private Activity Activity;
    private ArrayList<DataInSections> Data;
    
    public CustomListSections(Activity context,ArrayList<DataInSections> SectionsData) {
        super(context, R.layout.singel_section_list, SectionsData);
        this.Activity = context;
        this.Data = SectionsData;
    }
 
    @SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View view, ViewGroup parent) {
    
    	LayoutInflater inflater = Activity.getLayoutInflater();
    	// Uses the singel_section_list layout with tv_SecName and iv_SecIco, not the layout the
    	// place adapters share.
    	View rowView = inflater.inflate(R.layout.singel_section_list, null, true);
        
        
        TextView txtTitle = (TextView) rowView.findViewById(R.id.tv_SecName);
        ImageView photo = (ImageView) rowView.findViewById(R.id.iv_SecIco);
        
        Typeface font = Typeface.createFromAsset(Activity.getAssets(), "fonts/DINNEXTLTARABIC-MEDIUM_0.TTF");  
        txtTitle.setTypeface(font);  
        txtTitle.setText(Data.get(position).name);
        
        // The image load is asynchronous, so a row can appear before its image.
        Picasso.with(Activity).load("http://guide.example/albahainvs/download/sections/"+Data.get(position).photo).into(photo);

        return rowView;
    }    
}
