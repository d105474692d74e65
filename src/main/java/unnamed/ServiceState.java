package unnamed;

import android.content.Context;

/**
 * Tells the installed handler that the blocker service was started or stopped.
 */
public final class ServiceState {
	public static AppServiceStateHandler handler;

	public static void notifyChanged(Context ctx, boolean on) {
		AppServiceStateHandler h = handler;
		if (h != null) {
			h.onStateChanged(ctx, on);
		}
	}
}
