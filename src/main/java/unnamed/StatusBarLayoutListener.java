package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows or hides the status bar view as the action bar container moves during layout.
 */
final class StatusBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final BlurBgHelper owner;
	final int topLimit;

	StatusBarLayoutListener(final BlurBgHelper owner, final int topLimit) {
		this.owner = owner;
		this.topLimit = topLimit;
	}

	@Override
	public final void onGlobalLayout() {
		// Hide the status bar view while the action bar container sits above the limit, show it otherwise.
		if (null != owner.statusBarView && owner.actionBarContainer.getWidth() > 0) {
			final int loc = owner.actionBarContainer.getTop();
			if (loc < topLimit) {
				// Visibility changes only between VISIBLE and GONE, so an INVISIBLE state set
				// elsewhere is left alone.
				if (View.VISIBLE == owner.statusBarView.getVisibility()) {
					owner.statusBarView.setVisibility(View.GONE);
				}
			} else {
				if (View.GONE == owner.statusBarView.getVisibility()) {
					owner.statusBarView.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
