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
        // The count is fixed at four, so titleRes must hold at least four ids and getCount always
        // returns 4.
        final int c = 4;
        String[] titles = new String[c];
        for (int i = 0; i < c; ++i) {
            // Titles are upper-cased in the device's default locale, once, at construction.
            titles[i] = context.getString(titleRes[i]).toUpperCase(Locale.getDefault());
        }
        this.tabTitles = titles;
        this.fragments = new SparseArray<Fragment>(c);
        this.fragmentManager = fm;
        // -1 matches no position, so the first setPrimaryItem call always counts as a page change.
        currentIndex = -1;
        currentFragment = null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
    	Object item = super.instantiateItem(container, i);
        Fragment fragment = (Fragment) item;
        // Remembers each live page's fragment so setPrimaryItem can reach the other pages;
        // destroyItem drops the entry again.
        fragments.put(i, fragment);
        return item;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object obj) {
        super.destroyItem(container, i, obj);
        fragments.remove(i);
    }

    @Override
    public final int getCount() {
        return tabTitles.length;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return tabTitles[i];
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        super.setPrimaryItem(container, position, obj);
        // setPrimaryItem is called repeatedly for the same page, so pausing and refreshing run
        // only when the position actually changes.
        final boolean indexChanged = currentIndex != position;
        currentIndex = position;
        currentFragment = (Fragment) obj;

        if (indexChanged) { // primary view changed
            final int c = currentIndex;
            final int count = tabTitles.length;
            for (int i = 0; i < count; ++i) {
                if (i == c) {
                    continue;
                }
                // Positions without a live fragment are skipped.
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                	// Every page fragment must be a RefreshableListFragment, or this cast throws.
                	RefreshableListFragment rlf = (RefreshableListFragment)fragment;
                    rlf.pauseAdapter();
                }
            }
            // currentFragment may be null
            if (currentFragment != null) {
	            RefreshableListFragment rlf = (RefreshableListFragment)currentFragment;
	            rlf.refreshIfResumed();
            }
        }
    }
}
