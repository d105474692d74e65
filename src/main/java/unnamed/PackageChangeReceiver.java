package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.Loader;

/**
 * Reloads the installed-app list when the block list changes (BlockerManager.ACTION_CHANGED)
 * while its page is in view.
 */
final class PackageChangeReceiver extends BroadcastReceiver {
	final AppListLoaderCallbacks callbacks;

	PackageChangeReceiver(AppListLoaderCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		AppListFragment owner = this.callbacks.owner;
		// Only the page in view reloads, so a hidden page never reports its count to the host.
		if (!owner.isAdded() || !owner.getLoading()) {
			return;
		}
		Loader<Object> loader = owner.getLoaderManager().getLoader(0);
		if (loader != null) {
			loader.onContentChanged();
		}
	}
}
