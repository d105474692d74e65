/*
 * Forwards each ViewPager page selection to AppListWnd.selectPageFromWnd, passing the window given
 * at construction and the new position.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lorsaza.gphone.NetBlocker.wnd.AppListWnd;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final AppListWnd appListWnd;

	public PageChangeListener(AppListWnd wnd) {
		appListWnd = wnd;
	}
	
	@Override
	public final void onPageSelected(int pos) {
		AppListWnd.selectPageFromWnd(appListWnd, pos);
	}
}
