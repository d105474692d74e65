package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Told by the base activities after a window is destroyed; logs it.
 */
public final class DestroyNotifier {
	private static final String TAG = DestroyNotifier.class.getSimpleName();

	public static void onActivityDestroyed(Activity activity) {
		Log.d(TAG, activity.getClass().getSimpleName() + " destroyed");
	}
}
