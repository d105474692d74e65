/*
 * Updates the host activity's background each time the list stops scrolling, using the same lookup
 * as ListBackgroundTask: the cached icon of the first half-visible row, or null when there is
 * none. Other scroll states and onScroll do nothing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.ListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
	final RefreshableListFragment owner;

	ListScrollListener(RefreshableListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state runs the lookup, so it does not repeat while the list is moving.
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			Drawable drawable = null;
			BaseSherlockActivity activity = (BaseSherlockActivity) this.owner.getActivity();
			if((activity != null) && !BaseSherlockActivity.isInvalidContext(
			        activity)) {
				ListView lv;
				try {
					lv = this.owner.getListView();
				} catch(Exception e) {
					return;
				}
				if(this.owner.adapter != null) {
					int index = BlurBgHelper.getFirstHalfVisiblePosition(lv);
					if(index >= 0) {
						String packageName = this.owner.adapter.getPackageName(index);
						if(packageName != null) {
							drawable = ((Drawable)(IconBitmapCache.getInstance()).get(packageName));
							if(!(drawable instanceof BitmapDrawable)) {
								drawable = null;
							}
						}
					}
					((ListHostCallbacks)activity).setBackground(
					        ((BitmapDrawable)drawable));
				}
			}
		}
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

}
