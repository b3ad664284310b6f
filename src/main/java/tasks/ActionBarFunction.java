/*
 * Puts a custom title layout into an activity's action bar and sets its ActivityTitle text view in
 * a typeface from assets. The constructor chosen decides whether the title is a string resource id
 * or a plain string. changeActionBar applies the layout and title, and hideActionBar hides the
 * bar.
 */
package tasks;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

public class ActionBarFunction {

	/**
	 * Title is a string resource id, or 0 when the object was built from a String, which then sits
	 * in Title2.
	 */
	private int ActionBarLayoutId , Title;
	private String Title2;
	private ActionBar actionBar ;
	private Activity context ;

	public ActionBarFunction(ActionBar actionBar ,Activity context ,int ActionBarLayoutId ,int Title) {
		this.actionBar = actionBar ;
		this.context = context ;
		this.ActionBarLayoutId = ActionBarLayoutId ;
		this.Title = Title ;
		this.Title2 = null ;
	}
	public ActionBarFunction(ActionBar actionBar ,Activity context ,int ActionBarLayoutId ,String Title) {
		this.actionBar = actionBar ;
		this.context = context ;
		this.ActionBarLayoutId = ActionBarLayoutId ;
		this.Title = 0 ;
		this.Title2 = Title ;
	}
	public void changeActionBar () {

		// The home icon and default title are turned off so only the custom view shows.
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater mInflater = LayoutInflater.from(context);

		View mCustomView = mInflater.inflate(ActionBarLayoutId, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.ActivityTitle);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/HacenEltaroute.ttf");
		mTitleTextView.setTypeface(font);
		// A zero resource id means the title was given as a string
		if(Title == 0) {
			mTitleTextView.setText(Title2);
		}else{
			// setText(int) resolves Title as a string resource.
			mTitleTextView.setText(Title);
		}

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	public void hideActionBar(){
		actionBar.hide();
	}

}
