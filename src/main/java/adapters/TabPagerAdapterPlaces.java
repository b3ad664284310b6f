package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import Fragments.MapPlace;
import Fragments.SearchPlace;

/**
 * The two pages behind the tabs, in the tabs' order: the map, then the list.
 */
public class TabPagerAdapterPlaces extends FragmentPagerAdapter {

    public TabPagerAdapterPlaces(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MapPlace() : new SearchPlace();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
