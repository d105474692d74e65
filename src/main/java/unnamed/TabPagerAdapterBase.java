/*
 * Base pager adapter for exactly four tabs with upper-cased titles. It keeps a map from position
 * to fragment for the pages the pager currently holds, filled in instantiateItem and cleared in
 * destroyItem. When the primary page changes, setPrimaryItem pauses every other live page and
 * refreshes the new one. Subclasses supply getItem, and every page must be a
 * RefreshableListFragment because of the casts.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.Locale;

// Pages with upper-case tab titles; off-screen pages are paused, the primary one is refreshed
public abstract class TabPagerAdapterBase extends FragmentStatePagerAdapter {
    private static final String TAG = TabPagerAdapterBase.class.getSimpleName();
    /** Items implementation requires tab's title */
    public String[] tabTitles;
    private int currentIndex;
    public Fragment currentFragment;
    /** Live page fragments by position (the pager adds its fragments without a tag) */
    private SparseArray<Fragment> fragments;
    protected FragmentManager fragmentManager;

    public TabPagerAdapterBase(FragmentManager fm, Context context, int[] titleRes) {
        super(fm);
        // The page count is fixed at 4, so titleRes must hold at least four ids; any further ids
        // are ignored.
        final int pageCount = 4;
        String[] titles = new String[pageCount];
        for (int i = 0; i < pageCount; ++i) {
            titles[i] = context.getString(titleRes[i]).toUpperCase(Locale.getDefault());
        }
        this.tabTitles = titles;
        this.fragments = new SparseArray<Fragment>(pageCount);
        this.fragmentManager = fm;
        // -1 matches no position, so the first setPrimaryItem call always counts as a change.
        currentIndex = -1;
        currentFragment = null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
    	Object item = super.instantiateItem(container, position);
        Fragment fragment = (Fragment) item;
        // Remembers each live page's fragment so setPrimaryItem can reach the other pages;
        // destroyItem drops the entry again.
        fragments.put(position, fragment);
        return item;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Keeps the map limited to pages the pager still holds, so paused fragments are only those
        // that are live.
        fragments.remove(position);
    }

    @Override
    public final int getCount() {
        // Always 4, the length of the title array built in the constructor.
        return tabTitles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem many times for the same page; pausing and refreshing run
        // only when the position actually changes.
        final boolean indexChanged = currentIndex != position;
        currentIndex = position;
        currentFragment = (Fragment) object;

        if (indexChanged) { // primary view changed
            final int current = currentIndex;
            final int count = tabTitles.length;
            for (int i = 0; i < count; ++i) {
                if (i == current) {
                    continue;
                }
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                	((RefreshableListFragment) fragment).pauseAdapter();
                }
            }
            // currentFragment may be null
            if (currentFragment != null) {
	            ((RefreshableListFragment) currentFragment).refreshIfResumed();
            }
        }
    }
}
