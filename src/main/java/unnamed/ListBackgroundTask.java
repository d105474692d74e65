/*
 * Posted runnable that asks the host activity to use the cached icon of the first half-visible row
 * as its background. It stops if the activity is gone or invalid or the list view is not
 * available. With an adapter but no bitmap icon, it passes null.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

final class ListBackgroundTask implements Runnable {
    final RefreshableListFragment owner;

    ListBackgroundTask(RefreshableListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BaseSherlockActivity activity = (BaseSherlockActivity) this.owner.getActivity();
        if((activity != null) && !BaseSherlockActivity.isInvalidContext(
                activity)) {
            ListView lv;
            // getListView throws when the fragment's content view does not exist.
            try {
                lv = this.owner.getListView();
            } catch(Exception ex) {
                return;
            }
            Drawable drawable = null;
            if(this.owner.adapter != null) {
                int index = BlurBgHelper.getFirstHalfVisiblePosition(lv);
                if(index >= 0) {
                    String pkgName = this.owner.adapter.getPackageName(index);
                    if(pkgName != null) {
                        drawable = (Drawable)IconBitmapCache.getInstance()
                                .get(pkgName);
                        // Only bitmap icons are passed on; any other cached value becomes null.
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
