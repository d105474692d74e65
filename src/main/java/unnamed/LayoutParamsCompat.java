/*
 * Two API 11 calls behind a lazily created singleton that holds no state. One reports whether
 * external storage is emulated; the other sets ActionBar layout params to vertically centred and
 * right-aligned.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;

@TargetApi(11)
public class LayoutParamsCompat {
    private static LayoutParamsCompat instance;

    private LayoutParamsCompat() {
    }

    public static LayoutParamsCompat getInstance() {
        if (instance == null) {
            synchronized (LayoutParamsCompat.class) {
                if (instance == null) {
                    instance = new LayoutParamsCompat();
                }
            }
        }
        return instance;
    }

    public static boolean isExternalStorageEmulated() {
        return Environment.isExternalStorageEmulated();
    }

    public static boolean setActionBarGravity(ViewGroup.LayoutParams layoutParams) {
        // Any other LayoutParams type is left untouched and false is returned, so callers can tell
        // whether the gravity was applied.
        if (!(layoutParams instanceof ActionBar.LayoutParams)) {
            return false;
        }
        ((ActionBar.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        return true;
    }
}
