package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Status and navigation bar queries for tinting the status bar of a translucent-status window
 * (KitKat and later). Sizes come from the platform's own dimensions, 0 when it has none.
 */
public final class SysBarUtil {
	/**
	 * A view can tint the status bar only where the bar can be translucent, from API 19.
	 */
	public static boolean isStatusBarTintEnabled(Activity activity) {
		return SdkVersion.getSdkInt() >= 19;
	}

	public static boolean isTranslucentStatus(Activity activity) {
		if (SdkVersion.getSdkInt() < 19 || activity.getWindow() == null) {
			return false;
		}
		final int flags = activity.getWindow().getAttributes().flags;
		return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
	}

	public static int getStatusBarHeight(Context ctx) {
		return getPlatformDimension(ctx, "status_bar_height");
	}

	public static boolean hasNavigationBar(Context ctx) {
		final Resources res = ctx.getResources();
		final int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		return id != 0 && res.getBoolean(id);
	}

	/**
	 * The bar sits at the bottom on tablets (smallest width 600dp and up) and in portrait; a
	 * phone in landscape has it at the side.
	 */
	public static boolean isNavigationAtBottom(Context ctx) {
		final Configuration config = ctx.getResources().getConfiguration();
		return config.smallestScreenWidthDp >= 600
				|| config.orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public static int getNavigationBarWidth(Context ctx) {
		return getPlatformDimension(ctx, "navigation_bar_width");
	}

	private static int getPlatformDimension(Context ctx, String name) {
		final Resources res = ctx.getResources();
		final int id = res.getIdentifier(name, "dimen", "android");
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}
}
