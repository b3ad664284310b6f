package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import Fragments.MapCity;
import Fragments.SearchCity;

/**
 * The two pages behind the tabs, in the tabs' order: the map, then the list.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MapCity() : new SearchCity();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
