/*
 * Supplies the four list pages of the app-list pager, one fragment type per position, in the same
 * order as the four title resources passed to the base class.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorsaza.gphone.NetBlocker.R;

public final class TabPagerAdapter extends TabPagerAdapterBase {
    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm, context, new int[]{R.string.tab_all, R.string.tab_no_net, R.string.tab_no_data, R.string.tab_no_wifi});
    }

    @Override
    public final Fragment getItem(int position) {
        RefreshableListFragment fragment = null;
        // Positions follow the title order; any position outside 0–3 returns null.
        switch (position) {
        case 0:
            fragment = AppListFragment.newInstance();
            break;

        case 1:
            fragment = BothBlockedAppListFragment.newInstance();
            break;

        case 2:
        	fragment = MobileDataAppListFragment.newInstance();
            break;

        case 3:
        	fragment = WifiAppListFragment.newInstance();
            break;
        }
        return fragment;
    }
}
