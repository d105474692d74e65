/*
 * Wraps an AdSource in a SharedElementCallbackAdapter, returning null for a null callback.
 */
package unnamed;

import android.app.SharedElementCallback;

final class SharedElementCallbackFactory {

    static SharedElementCallback wrapCallback(AdSource callback) {
        return callback != null ? new SharedElementCallbackAdapter(callback) : null;
    }
}
