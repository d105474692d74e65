package unnamed;

/**
 * No data tab: apps with only mobile data blocked.
 */
public final class MobileDataAppListFragment extends BlockedAppListFragment {
	public static MobileDataAppListFragment newInstance() {
		return new MobileDataAppListFragment();
	}

	@Override
	final boolean accepts(AppInfo app) {
		return app.blockData && !app.blockWifi;
	}
}
