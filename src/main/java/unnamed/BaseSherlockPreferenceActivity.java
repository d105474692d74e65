/*
 * Preference-screen counterpart of BaseSherlockActivity with the same lifecycle wiring. The
 * delegate from createDelegate is paused, resumed and destroyed along with the activity.
 * BaseSherlockActivity's static helpers handle saved state, action bar backgrounds and the destroy
 * notification. Key events are ignored once the activity is finishing or has no window.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public abstract class BaseSherlockPreferenceActivity extends
        SherlockPreferenceActivity {

    private boolean resumed;
    private boolean retaining;
    private AdHolderBase delegate;

    private boolean isFinishingOrDetached() {
        return isFinishing() || getWindow() == null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        retaining = false;
        super.onCreate(savedInstanceState);
        DensityUtil.init(this);
        delegate = createDelegate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Because this activity is a BaseSherlockPreferenceActivity, applyActionBarBackground
        // leaves the window background alone and touches only the action bar.
        BaseSherlockActivity.applyActionBarBackground(this, getSupportActionBar());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        BaseSherlockActivity.putBugWorkaround(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Same teardown order as the base activity: delegate first, then DestroyCleaner, the
        // superclass, and finally the destroy notification.
        if (delegate != null) {
            delegate.destroy();
            delegate = null;
        }
        DestroyCleaner.clean(this);
        super.onDestroy();
        BaseSherlockActivity.notifyDestroyed(this);
    }

    @Deprecated
    @Override
    public Object onRetainNonConfigurationInstance() {
        // Marks the activity as retaining, then returns the superclass result unchanged.
        retaining = true;
        return super.onRetainNonConfigurationInstance();
    }

    @Override
    protected void onPause() {
        resumed = false;
        if (delegate != null) {
            delegate.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A finishing or windowless activity leaves key events unconsumed.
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

    public abstract AdHolderBase createDelegate();
}
