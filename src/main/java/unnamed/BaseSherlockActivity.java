/*
 * Base activity that ties the ActionBarSherlock lifecycle to a subclass-supplied AdHolderBase
 * delegate and to shared clean-up helpers. onCreate initialises DensityUtil and asks
 * createDelegate for the delegate. onPause and onResume forward to it while keeping the resumed
 * flag, and onDestroy releases it before clean-up and the destroy notification. Key events are
 * ignored once the activity is finishing or has lost its window, and the home menu item finishes
 * the activity. BaseSherlockPreferenceActivity also calls the static helpers for saved state,
 * action bar backgrounds and the destroy notification.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

public abstract class BaseSherlockActivity extends SherlockFragmentActivity {

    /**
     * True between onResume and onPause. It is set after super.onResume returns and cleared before
     * the delegate pauses.
     */
    public boolean resumed;
    /**
     * Reset in onCreate and set when the activity hands over a custom non-configuration instance.
     */
    private boolean retaining;
    private AdHolderBase delegate;

    public final boolean isFinishingOrDetached() {
        return isFinishing() || getWindow() == null;
    }

    /**
     * Returns true for null and for an activity that is finishing or has no window. Any context
     * that is not an Activity counts as valid.
     */
    public static boolean isInvalidContext(Context context) {
        boolean result = true;
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && activity.getWindow() != null) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        retaining = false;
        super.onCreate(savedInstanceState);
        DensityUtil.init(this);
        delegate = createDelegate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyActionBarBackground(this, getSupportActionBar());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        putBugWorkaround(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The delegate is destroyed and dropped before DestroyCleaner and super.onDestroy run. The
        // destroy notification comes last, after the superclass has finished.
        if (delegate != null) {
            delegate.destroy();
            delegate = null;
        }
        DestroyCleaner.clean(this);
        super.onDestroy();
        notifyDestroyed(this);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        retaining = true;
        return super.onRetainCustomNonConfigurationInstance();
    }

    @Override
    public void onPause() {
        resumed = false;
        if (delegate != null) {
            delegate.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false leaves the key unconsumed once the activity is going away.
        if (isFinishingOrDetached()) {
            return false;
        }
        try {
            return super.onKeyUp(keyCode, event);
        } catch (IllegalStateException e) {
            // treat the key as handled when the super call fails
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isFinishingOrDetached()) {
            return false;
        }
        try {
            return super.onKeyDown(keyCode, event);
        } catch (IllegalStateException e) {
            // treat the key as handled when the super call fails
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The home item finishes this activity and is reported as handled without asking the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            handled = true;
            finish();
        }
        return handled || super.onOptionsItemSelected(item);
    }

    protected static void putBugWorkaround(Bundle bundle) {
        // Writes a fixed string pair into every saved state; onSaveInstanceState calls it before
        // the superclass adds its own entries.
        bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
    }

    protected static void applyActionBarBackground(Activity activity, ActionBar actionBar) {
        boolean applyBackground = false;
        // Runs only below API level 14; on newer platforms the method changes nothing.
        if (SdkVersion.getSdkInt() < 14) {
            applyBackground = true;
        }
        if (applyBackground) {
            // Preference activities keep their window background untouched; for them only the
            // action bar backgrounds are reprocessed.
            if (!(activity instanceof BaseSherlockPreferenceActivity)) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                if (decorView != null) {
                    Drawable background = decorView.getBackground();
                    if (background != null) {
                        background = applyTileMode(background);
                        if (background != null) {
                            decorView.setBackgroundDrawable(background);
                        }
                    }
                }
            }
            if (actionBar != null) {
                // Reads the normal, split and stacked backgrounds from the theme's actionBarStyle.
                // Each is replaced only when applyTileMode returns a drawable.
                TypedArray a = activity.obtainStyledAttributes(null,
                        StyleableIds.SherlockActionBar, AttrIds.actionBarStyle, 0);
                Drawable drawable = a.getDrawable(StyleableIds.SherlockActionBar_background);
                if (drawable != null) {
                    drawable = applyTileMode(drawable);
                    if (drawable != null) {
                        actionBar.setBackgroundDrawable(drawable);
                    }
                }
                drawable = a.getDrawable(StyleableIds.SherlockActionBar_backgroundSplit);
                if (drawable != null) {
                    drawable = applyTileMode(drawable);
                    if (drawable != null) {
                        actionBar.setSplitBackgroundDrawable(drawable);
                    }
                }
                drawable = a.getDrawable(StyleableIds.SherlockActionBar_backgroundStacked);
                if (drawable != null) {
                    drawable = applyTileMode(drawable);
                    if (drawable != null) {
                        actionBar.setStackedBackgroundDrawable(drawable);
                    }
                }
                // The TypedArray is recycled only after its last read.
                a.recycle();
            }
        }
    }

    private static Drawable applyTileMode(Drawable drawable) {
        // For a bitmap drawable, sets the tile modes to their current values and returns the same
        // object. Any other drawable yields null, which callers treat as leaving that background
        // alone.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmapDrawable.setTileModeXY(bitmapDrawable.getTileModeX(), bitmapDrawable.getTileModeY());
            return bitmapDrawable;
        }
        return null;
    }

    static void notifyDestroyed(Activity activity) {
        DestroyNotifier.onActivityDestroyed(activity);
    }

    /**
     * E is inferred from the call site and the cast is unchecked, so a mismatched type surfaces as
     * a ClassCastException where the result is used.
     */
    public final <E extends View> E findViewTyped(int i) {
        try {
            return (E) findViewById(i);
        } catch (ClassCastException e) {
            throw e;
        }
    }

    /**
     * Called from onCreate. A null result is tolerated, because each forwarding call checks for
     * it.
     */
    public abstract AdHolderBase createDelegate();
}
