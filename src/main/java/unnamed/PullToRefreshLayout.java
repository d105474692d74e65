/*
 * SwipeRefreshLayout around the owner fragment's list. It starts a pull only when the list is at
 * its top, and it honours a child's request to stop intercepting for the rest of the current
 * gesture.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;

final class PullToRefreshLayout extends SwipeRefreshLayout {
	final RefreshableListFragment owner;
	private boolean disallowIntercept;

	public PullToRefreshLayout(RefreshableListFragment owner, Context ctx) {
		super(ctx);
		this.disallowIntercept = false;
		this.owner = owner;
	}

	@Override
	public final boolean canChildScrollUp() {
		AbsListView lv = this.owner.getListView();
		boolean ret = false;
		// A hidden list, for example while the empty view is shown, counts as being at the top, so
		// a pull still refreshes.
		if(lv.getVisibility() != View.VISIBLE) {
			ret = false;
		} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ret = ViewCompat.canScrollVertically(lv, -1);
		} else if((lv.getChildCount() > 0) && (
		        (lv.getFirstVisiblePosition() > 0) ||
		        (lv.getChildAt(0).getTop() < lv.getPaddingTop()))) {
			// Before API 14, the list counts as scrolled when its first visible row is not item 0
			// or sits above the top padding.
			ret = true;
		}
		return ret;
	}

	@Override
	public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// Stored here as well as forwarded, because onInterceptTouchEvent consults it.
		this.disallowIntercept = disallowIntercept;
		ViewParent parent = getParent();
		if(parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent e) {
		boolean ret = false;
		// Multi-touch events are never intercepted.
		if(MotionEventCompat.getPointerCount(e) != 1) {
			return false;
		}
		switch(e.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Down, up and cancel start or end a gesture, so an earlier request not to intercept
			// is dropped.
			this.disallowIntercept = false;
			break;
		}
		if(!this.disallowIntercept) {
			ret = super.onInterceptTouchEvent(e);
		}
		return ret;
	}

}
