/*
 * Reads the action bar height from the current theme and tells whether an activity's window has
 * the action bar overlay feature on. The height lookup prefers the platform attribute on API 14
 * and up and falls back to the library attribute. The overlay check tests the Sherlock activity
 * types first and a plain activity last.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockExpandableListActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.app.SherlockPreferenceActivity;

public final class ActionBarUtils {

  // Value of Window.FEATURE_ACTION_BAR_OVERLAY
  private static final int WINDOW_FEATURE_ACTION_BAR_OVERLAY = 9;

  /**
   * Returns the height in pixels, or 0 when neither attribute resolves. Both the theme and the
   * display metrics come from the given context.
   */
  public static int getActionBarSize(Context context) {
    int actionBarHeight = 0;
    TypedValue tv = new TypedValue();
    Resources.Theme theme = context.getTheme();
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    // The platform actionBarSize attribute is read only from API 14 on. Below that, the library
    // attribute is the only source.
    if (SdkVersion.getSdkInt() >= 14) {
      boolean result = theme.resolveAttribute(android.R.attr.actionBarSize, tv, true);
      if (result) {
        // complexToDimensionPixelSize turns the resolved dimension into whole pixels using the
        // display density, so 48dp at density 2.0 gives 96.
        actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, metrics);
      }
    }

    // This also runs when the platform attribute resolved to 0, so a zero height still gets the
    // library fallback.
    if (actionBarHeight == 0
        && theme.resolveAttribute(AttrIds.actionBarSize, tv, true)) {
      actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, metrics);
    }
    return actionBarHeight;
  }


  /**
   * Sherlock activities are asked through their window on any API level; a plain activity only
   * from API 11 on.
   */
  @SuppressLint({"InlinedApi", "NewApi"})
  public static boolean isActionBarOverlayEnabled(Activity activity) {
    // A null activity matches no branch and yields false.
    boolean isActionBarOverlayEnabled = false;
    if (activity instanceof SherlockActivity) {
      SherlockActivity sherlock = (SherlockActivity) activity;
      isActionBarOverlayEnabled = sherlock.getWindow().hasFeature(WINDOW_FEATURE_ACTION_BAR_OVERLAY);
    } else if (activity instanceof SherlockFragmentActivity) {
      SherlockFragmentActivity sherlock = (SherlockFragmentActivity) activity;
      isActionBarOverlayEnabled = sherlock.getWindow().hasFeature(WINDOW_FEATURE_ACTION_BAR_OVERLAY);
    } else if (activity instanceof SherlockListActivity) {
      SherlockListActivity sherlock = (SherlockListActivity) activity;
      isActionBarOverlayEnabled = sherlock.getWindow().hasFeature(WINDOW_FEATURE_ACTION_BAR_OVERLAY);
    } else if (activity instanceof SherlockExpandableListActivity) {
      SherlockExpandableListActivity sherlock = (SherlockExpandableListActivity) activity;
      isActionBarOverlayEnabled = sherlock.getWindow().hasFeature(WINDOW_FEATURE_ACTION_BAR_OVERLAY);
    } else if (activity instanceof SherlockPreferenceActivity) {
      SherlockPreferenceActivity sherlock = (SherlockPreferenceActivity) activity;
      isActionBarOverlayEnabled = sherlock.getWindow().hasFeature(WINDOW_FEATURE_ACTION_BAR_OVERLAY);
    } else if (activity instanceof Activity) {
      if (SdkVersion.getSdkInt() >= 11) {
        isActionBarOverlayEnabled = activity.getWindow().hasFeature(WINDOW_FEATURE_ACTION_BAR_OVERLAY);
      } else {
        isActionBarOverlayEnabled = false;
      }
    }
    return isActionBarOverlayEnabled;
  }
}
