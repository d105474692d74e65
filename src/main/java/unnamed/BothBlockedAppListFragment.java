package unnamed;

/**
 * No net tab: apps with both mobile data and Wi-Fi blocked.
 */
public final class BothBlockedAppListFragment extends BlockedAppListFragment {
	public static BothBlockedAppListFragment newInstance() {
		return new BothBlockedAppListFragment();
	}

	@Override
	final boolean accepts(AppInfo app) {
		return app.blockData && app.blockWifi;
	}
}
