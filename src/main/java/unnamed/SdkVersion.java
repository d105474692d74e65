package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Platform version and install facts that the report and the version checks read.
 */
public final class SdkVersion {
	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * True when this package is installed on external storage.
	 */
	public static boolean isInstalledOnSd(Context ctx) {
		return ExternalStorageUtil.isOnExternalStorage(ctx, ctx.getPackageName());
	}

	/**
	 * The billing state as text, for the report.
	 */
	public static String getNonProState(Context ctx) {
		return AdFreeState.getInstance().adFree ? "paid" : "unpaid";
	}
}
