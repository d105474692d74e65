/*
 * Lazily created singleton for an API 13 display call. getDisplaySize is static and fills the
 * caller's Point with the display size, so the instance carries no state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.view.Display;

@TargetApi(13)
public class DisplaySizeUtil {
    private static DisplaySizeUtil instance;

    private DisplaySizeUtil() {
    }

    public static DisplaySizeUtil getInstance() {
        if (instance == null) {
            synchronized (DisplaySizeUtil.class) {
                if (instance == null) {
                    instance = new DisplaySizeUtil();
                }
            }
        }
        return instance;
    }

    public static void getDisplaySize(Display display, Point point) {
        display.getSize(point);
    }
}
