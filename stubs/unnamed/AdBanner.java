package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad service's banner: no ad is ever loaded, so there is nothing to hide.
 */
public final class AdBanner {
	public static void hideAds(Activity activity) {
	}
}
