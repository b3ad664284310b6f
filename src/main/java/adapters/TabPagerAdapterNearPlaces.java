package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import Fragments.MapNearPlace;
import Fragments.SearchNearPlace;

/**
 * The two pages behind the tabs, in the tabs' order: the map, then the list.
 */
public class TabPagerAdapterNearPlaces extends FragmentPagerAdapter {

    public TabPagerAdapterNearPlaces(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MapNearPlace() : new SearchNearPlace();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
