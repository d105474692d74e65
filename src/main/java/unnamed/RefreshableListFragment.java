/*
 * Base list fragment that puts its list inside a PullToRefreshLayout and reports pulls to
 * onRefresh. refreshIfResumed sets the loading flag and pauseAdapter clears it, resuming and
 * pausing the adapter's icon loader along with it. The list's scroll state is saved under a
 * tag-based key and restored once by showList, which subclasses call after their data arrives. The
 * host activity is cast to BaseSherlockActivity and ListHostCallbacks to report item counts and
 * background icons.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public abstract class RefreshableListFragment extends
		BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String STATE_KEY_PREFIX =
    		RefreshableListFragment.class.getName() + ".lv";
	public int selectedPosition;
	protected boolean loading;
	private PullToRefreshLayout refreshLayout;
	public BaseAppListAdapter adapter;
	private Parcelable savedListState;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View listRoot = super.onCreateView(inflater, container,
				savedInstanceState);
		// Built from the container's context and wrapping the inherited list root, so the view
		// returned is the refresh layout, not the list.
		this.refreshLayout = new PullToRefreshLayout(this, container.getContext());
		this.refreshLayout.addView(listRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.refreshLayout.setOnRefreshListener(this);
		return this.refreshLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			// Kept until showList, when the list has data to restore against.
			this.savedListState = savedInstanceState.getParcelable(getStateKey());
		}
	}

	@Override
	public void onDestroy() {
		if (this.adapter != null) {
			// BaseAppListAdapter.initStatics runs only if this fragment ever set an adapter.
			BaseAppListAdapter.initStatics();
		}
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		BaseSherlockActivity activity = (BaseSherlockActivity) getActivity();
		// The host decides whether this fragment refreshes on resume.
		if ((activity != null) && (((ListHostCallbacks) activity)
				.shouldRefresh(this))) {
			refreshIfResumed();
		}
	}

	@Override
	public void onPause() {
		pauseAdapter();
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A page whose view is destroyed has no list; its view state is kept by the fragment manager.
		Parcelable state = getView() != null ? getListView().onSaveInstanceState() : null;
		if (state != null) {
			outState.putParcelable(getStateKey(), state);
		}
	}

	public final void stopRefreshing() {
		if ((this.refreshLayout != null) && (this.refreshLayout.isRefreshing())) {
			this.refreshLayout.setRefreshing(false);
		}
	}

	public final void pauseAdapter() {
		this.loading = false;
		if (this.adapter != null) {
			this.adapter.iconLoader.setPaused(true);
		}
	}

	public boolean refreshIfResumed() {
		boolean res = false;
		// Returns false and changes nothing unless resumed; subclasses extend the true case.
		if (isResumed()) {
			this.loading = true;
			if (this.adapter != null) {				
				BaseAppListAdapter adapter = this.adapter;
				adapter.iconLoader.setPaused(false);
				// Rebinds the rows now that the icon loader runs again.
				adapter.notifyDataSetChanged();
			}
			res = true;
		}
		return res;
	}

	public final boolean getLoading() {
		return this.loading;
	}

	public final void setAdapter(BaseAppListAdapter adapter) {
		// Needs the list view, so this may be called only once the content view exists.
		final ListView lv = getListView();
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setFastScrollEnabled(true);
		lv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		lv.requestFocus();
		lv.setOnScrollListener(new ListScrollListener(this));
		this.adapter = adapter;
		setListAdapter(adapter);
		// While loading, the reported count is 0 until data arrives.
		if (this.loading) {
			reportItemCount(0);
			scheduleBackgroundUpdate();
		}
	}

	public final void showList(boolean top) {//call it in loader finished
		// Restored only once; later calls keep the user's current position.
		if (this.savedListState != null) {
			getListView().onRestoreInstanceState(this.savedListState);
			this.savedListState = null;
		}
		// Animated only when the fragment is resumed.
		if (isResumed()) {
			setListShown(true);
		} else {
			setListShownNoAnimation(true);
		}
		reportItemCount(this.adapter.getCount());
		if (top) {
		    ListView lv = getListView();
		    // Selects row 0 after 250 ms through ScrollToTopTask; this path does not schedule a
		    // background update.
		    lv.postDelayed(new ScrollToTopTask(this, lv), 250L);
		} else {
			scheduleBackgroundUpdate();
		}
	}

	/**
	 * Example: with no tag, AppListFragment's key is "unnamed.RefreshableListFragment.lv" followed
	 * by "unnamed.AppListFragment".
	 */
	private String getStateKey() {
		String tag = getTag();
		if (tag == null) {
			tag = getClass().getName();
		}
		return STATE_KEY_PREFIX + tag;
	}

	public final void reportItemCount(int count) {
		BaseSherlockActivity activity = (BaseSherlockActivity) getActivity();
		if (activity != null) {
			((ListHostCallbacks) activity).onItemCountChanged(count);
		}
	}

	public final void scheduleBackgroundUpdate() {
		ListView lv;
		// getListView throws when there is no content view; the update is then skipped.
		try {
			lv = getListView();
			if (lv != null) {
				lv.postDelayed(new ListBackgroundTask(this), 150L);
			}
		} catch (Exception ignored) {
		}
	}
}
