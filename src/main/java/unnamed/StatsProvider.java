package unnamed;

import com.lorsaza.gphone.NetBlocker.CoreApp;

/**
 * Gives the process's StatsStore, which writes through the application context.
 */
public final class StatsProvider {
	private static StatsStore store;

	public static synchronized StatsStore get() {
		if (store == null) {
			store = new StatsStore(CoreApp.getInstance());
		}
		return store;
	}
}
