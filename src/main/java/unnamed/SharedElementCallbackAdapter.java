package unnamed;

import android.annotation.TargetApi;
import android.app.SharedElementCallback;

/**
 * A platform SharedElementCallback bound to its AdSource; it keeps the default behaviour of every
 * callback.
 */
@TargetApi(21)
final class SharedElementCallbackAdapter extends SharedElementCallback {
    final AdSource source;

    SharedElementCallbackAdapter(AdSource source) {
        this.source = source;
    }
}
