package unnamed;

import android.app.Activity;

/**
 * Adds nothing to BaseAppListAdapter beyond the constructor.
 */
final class AppListAdapter extends BaseAppListAdapter {
	AppListAdapter(Activity activity) {
		super(activity);
	}
}
