package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Empty content for every tab; what shows comes from the ViewPager.
 */
public class DummyTabContent implements TabHost.TabContentFactory {
    private Context mContext;

    public DummyTabContent(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
