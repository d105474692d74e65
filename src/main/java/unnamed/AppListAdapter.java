package unnamed;

import android.app.Activity;

/**
 * Adds nothing to AppListAdapter2 beyond the constructor.
 */
final class AppListAdapter extends AppListAdapter2 {
	AppListAdapter(Activity activity) {
		super(activity);
	}
}
