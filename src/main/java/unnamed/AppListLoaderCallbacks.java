/*
 * Connects loader 0 of AppListFragment to its list. Creating a loader clears the fragment's
 * dataLoaded flag. Finishing one fills the adapter, shows the list and ends the refresh indicator,
 * and a reset empties the adapter. It reads and writes the owner's fields directly.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;

import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

import java.util.ArrayList;

final class AppListLoaderCallbacks implements LoaderManager.LoaderCallbacks<Object> {
	final AppListFragment owner;

	AppListLoaderCallbacks(AppListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final Loader<Object> onCreateLoader(int id, Bundle args) {
		this.owner.dataLoaded = false;
		return new InstalledAppsLoader(this.owner
				.getActivity(), args);
	}

	@Override
	public final void onLoadFinished(Loader<Object> loader,
			Object data) {
		ArrayList<String> apps = (ArrayList<String>) data;
		this.owner.dataLoaded = true;
		boolean scrollToTop = false;
		Bundle args = ((InstalledAppsLoader) loader).getArgs();
		if(args != null) {
			scrollToTop = args.getBoolean(AppListFragment.selectionExtraKey,
					false);
			// The flag is cleared in the loader's own args, so a later delivery of the same result
			// does not scroll to the top again.
			if(scrollToTop) {
				args.putBoolean(AppListFragment.selectionExtraKey, false);
			}
		}
		this.owner.adapter.setPackageNames(apps);
		this.owner.showList(scrollToTop);
		// One-shot: cleared before use so later loads leave the scroll position alone. Example: a
		// last-top list [a, b, own] skips own at index 2 and picks b; if every entry is this app,
		// nothing is selected.
		if (this.owner.scrollToSelf) {
			this.owner.scrollToSelf = false;
			ArrayList<String> pkgList =
					BgSrvc.loadLastTop(this.owner.getActivity());
			String ownerPkg = this.owner.getActivity().getPackageName();
			String lastTopPackageName = null;
			int i;
			// newest entry that is not this app itself
			for(i = pkgList.size() - 1; i >= 0; i--) {
				lastTopPackageName = pkgList.get(i);
				if(!lastTopPackageName.equals(ownerPkg)) {
					break;
				}
				lastTopPackageName = null;
			}

			// Selection happens only if that package is among the loaded apps.
			if(lastTopPackageName != null) {
				i = apps.indexOf(lastTopPackageName);
				if(i >= 0) {
					(this.owner.getListView()).setSelection(i);
				}
			}
		}

		// Registered once, on the first finished load; AppListFragment.onDestroy unregisters it.
		if(this.owner.packageReceiver == null) {
			this.owner.packageReceiver = new PackageChangeReceiver(this);
			LocalBroadcastManager.getInstance(this.owner.getActivity())
				.registerReceiver(this.owner.packageReceiver,
					new IntentFilter(BlockerManager.ACTION_CHANGED));
		}
		this.owner.stopRefreshing();
	}

	@Override
	public final void onLoaderReset(Loader<Object> loader) {
		this.owner.dataLoaded = false;
		this.owner.adapter.clear();
	}

}
