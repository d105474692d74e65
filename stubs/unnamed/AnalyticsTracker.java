package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service: nothing leaves the device. Each hit is logged and kept, in
 * the order sent, in {@link #sent} so tests can see what the app reported.
 */
public final class AnalyticsTracker {
	private static final String TAG = AnalyticsTracker.class.getSimpleName();
	private static AnalyticsTracker instance;

	/** Every hit sent, as "event cat/action/label/value" or "screen path". */
	public static final List<String> sent = new ArrayList<String>();

	public static synchronized AnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		return instance;
	}

	public void sendEvent(String category, String action, String label, Long value) {
		record("event " + category + "/" + action + "/" + label + "/" + value);
	}

	public void sendScreen(String path) {
		record("screen " + path);
	}

	private static void record(String hit) {
		synchronized (sent) {
			sent.add(hit);
		}
		Log.d(TAG, hit);
	}
}
