/*
 * Runnable that selects row 0 of the given list; showList posts it 250 ms after showing data.
 */
package unnamed;

import android.widget.ListView;

final class ScrollToTopTask implements Runnable {
    final RefreshableListFragment owner;
    final ListView listView;

    ScrollToTopTask(RefreshableListFragment owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public final void run() {
        this.listView.setSelection(0);
    }
}
