package unnamed;

/**
 * No wifi tab: apps with only Wi-Fi blocked.
 */
public final class WifiAppListFragment extends BlockedAppListFragment {
	public static WifiAppListFragment newInstance() {
		return new WifiAppListFragment();
	}

	@Override
	final boolean accepts(AppInfo app) {
		return app.blockWifi && !app.blockData;
	}
}
