/*
 * Shows the installed apps in a pull-to-refresh list and opens an app's preference window when a
 * row is tapped. Loading runs through loader id 0 with AppListLoaderCallbacks, which fills the
 * adapter, registers packageReceiver and sets dataLoaded; this fragment reads those fields and
 * unregisters the receiver on destroy. A load starts only while the inherited loading flag is set,
 * so the first load normally begins from refreshIfResumed once the fragment is resumed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.wnd.AppListWnd;
import com.lorsaza.gphone.NetBlocker.wnd.AppPrefWnd;

public class AppListFragment extends RefreshableListFragment {
	private static final String TAG = AppListFragment.class.getSimpleName();
	/**
	 * Boolean launch-intent extra; when true, the first finished load selects the most recent
	 * foreground app other than this one.
	 */
	public static final String autoSelectExtra = AppListWnd.class
			.getName() + "slta";
	static final String selectionExtraKey = AppListFragment.class
			.getSimpleName() + ".s";
	BroadcastReceiver packageReceiver;
	private AppListLoaderCallbacks loaderCallbacks;
	boolean dataLoaded;
	/**
	 * One-shot request that AppListLoaderCallbacks.onLoadFinished consumes and clears.
	 */
	boolean scrollToSelf;

	public static AppListFragment newInstance() {
		return new AppListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.selectedPosition = 0;
	}

	@Override
	public void onDestroy() {
		if (this.packageReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.packageReceiver);
			this.packageReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setAdapter(new AppListAdapter(getActivity()));
		setEmptyText(getString(R.string.no_app_installed));
		setListShown(false);
		this.scrollToSelf = false;
		// The extra is read only on a fresh creation, so a restored fragment does not repeat the
		// auto-selection.
		if(savedInstanceState == null) {
			Intent intent = getActivity().getIntent();
			if(intent != null) {
				this.scrollToSelf = intent.getBooleanExtra(
						AppListFragment.autoSelectExtra, this.scrollToSelf);
			}
		}
		// The callbacks must exist before loadApps hands them to the loader manager.
		this.loaderCallbacks = new AppListLoaderCallbacks(this);
		loadApps(false, false);
		setHasOptionsMenu(true);
	}

	@Override
	public final boolean refreshIfResumed() {
		boolean res = false;
		if(super.refreshIfResumed()) {
			// With data already loaded, only the count and background are refreshed; otherwise the
			// load is tried again, because an earlier loadApps call does nothing while not
			// loading.
			if (this.dataLoaded) {
				reportItemCount(this.adapter.getCount());
				scheduleBackgroundUpdate();
			} else {
				loadApps(false, false);
			}
			res = true;
		}
		return res;
	}

	@Override
	public void onListItemClick(ListView lv, View v, int pos, long id) {
		String packageName = this.adapter.getPackageName(pos);
		AppPrefWnd.launch(getActivity(), packageName);
	}

	@Override
	public final void onRefresh() {
		Loader<Object> loader = (getLoaderManager()).getLoader(0);
		// A refresh is dropped while loader 0 is still loading; otherwise a pull restarts it and
		// scrolls to the top once it finishes.
		boolean loading = (loader != null) && (
			((InstalledAppsLoader)loader).isLoading());
		if(loading) {
			AppLogger.logMessage(getActivity(),
					"Refresh: loaders is running, ignored!");
		} else {
			loadApps(true, true);
		}
	}

	/**
	 * restart true discards any existing loader 0 and loads anew; false reuses an existing loader
	 * and its last result if it has one. scrollToTop travels in the loader args.
	 */
	private void loadApps(boolean restart, boolean scrollToTop) {
		if (getLoading()) {
			Bundle args = new Bundle();
			args.putBoolean(selectionExtraKey, scrollToTop);
			setListShown(false);
			if(restart) {
				(getLoaderManager()).restartLoader(0, args, this.loaderCallbacks);
			} else {
				(getLoaderManager()).initLoader(0, args, this.loaderCallbacks);
			}
		}
	}
}
