package unnamed;

import android.content.Context;

/**
 * Reads which radios NetworkToggler recorded as switched off by this app ("app_opts"), so only
 * those are switched back on.
 */
public final class RadioState {
	public static boolean wasWifiDisabled(Context ctx) {
		return read(ctx, "turn_off_wifi");
	}

	public static boolean wasWimaxDisabled(Context ctx) {
		return read(ctx, "turn_off_wimax");
	}

	public static boolean wasDataDisabled(Context ctx) {
		return read(ctx, "turn_off_mobile_data");
	}

	// MODE_MULTI_PROCESS: the service process and the windows read the same values.
	private static boolean read(Context ctx, String key) {
		return ctx.getSharedPreferences("app_opts", Context.MODE_MULTI_PROCESS).getBoolean(key, false);
	}
}
