package unnamed;

import com.lorsaza.gphone.NetBlocker.wnd.AppListWnd;

public final class PageChangeListener extends TabSelectListener {
	final AppListWnd appListWnd;

	public PageChangeListener(AppListWnd wnd) {
		appListWnd = wnd;
	}
	
	@Override
	public final void onTabSelected(int pos) {
		// AppListWnd's static state is initialized before the page is selected.
		AppListWnd.ensureInitialized();
		AppListWnd.selectPageFromWnd(appListWnd, pos);
	}
}
