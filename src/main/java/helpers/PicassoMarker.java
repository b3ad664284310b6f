package helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Picasso target that turns the loaded bitmap into the marker's icon.
 */
public class PicassoMarker implements Target {
    /** Picasso holds its targets weakly, so each one is kept here until its load ends. */
    private static final Set<PicassoMarker> LOADING = new HashSet<PicassoMarker>();
    private Marker mMarker;

    public PicassoMarker(Marker marker) {
        mMarker = marker;
        LOADING.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        LOADING.remove(this);
        mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        LOADING.remove(this);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
