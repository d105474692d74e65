package unnamed;

import android.content.Context;

/**
 * Refreshes the running notification when the service is started or stopped.
 */
public class AppServiceStateHandler {
	public void onStateChanged(Context ctx, boolean on) {
		BgSrvcBroadcaster.sendRefreshCommand(ctx);
	}
}
