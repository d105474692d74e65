package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.lorsaza.gphone.NetBlocker.wnd.AppPrefWnd;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the blocked apps of one kind, in block-list order; tapping a row opens that app's
 * preferences. The list is read again each time the page is shown, on a pull and when the block
 * list changes while the page is in view.
 */
public abstract class BlockedAppListFragment extends RefreshableListFragment {
	private BroadcastReceiver changeReceiver;

	/**
	 * True when the app belongs on this page.
	 */
	abstract boolean accepts(AppInfo app);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setAdapter(new PackageListAdapter(getActivity()));
		this.changeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A hidden page is read again when it is shown.
				if (getLoading()) {
					loadPackages();
				}
			}
		};
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				this.changeReceiver, new IntentFilter(BlockerManager.ACTION_CHANGED));
	}

	@Override
	public void onDestroy() {
		if (this.changeReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
					this.changeReceiver);
			this.changeReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public final boolean refreshIfResumed() {
		boolean res = super.refreshIfResumed();
		if (res) {
			loadPackages();
		}
		return res;
	}

	@Override
	public final void onRefresh() {
		loadPackages();
		stopRefreshing();
	}

	@Override
	public final void onListItemClick(ListView lv, View v, int pos, long id) {
		AppPrefWnd.launch(getActivity(), this.adapter.getPackageName(pos));
	}

	private void loadPackages() {
		List<AppInfo> apps = BlockerManager.getInstance(getActivity()).getBlackApps();
		ArrayList<AppInfo> shown = new ArrayList<AppInfo>();
		for (AppInfo app : apps) {
			if (accepts(app)) {
				shown.add(app);
			}
		}
		((PackageListAdapter) this.adapter).setPackages(shown);
		showList(false);
	}
}
