package unnamed;

import android.app.Activity;

/**
 * Converts dp to pixels with the display density read when a window is created.
 */
public final class DensityUtil {
	private static float density = 1.0f;

	public static void init(Activity activity) {
		density = activity.getResources().getDisplayMetrics().density;
	}

	/**
	 * Rounded to the nearest pixel, e.g. 4dp at density 1.5 gives 6.
	 */
	public static int dpToPx(float dp) {
		return (int) (dp * density + 0.5f);
	}
}
