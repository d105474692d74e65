/*
 * Runnable that scrolls its ScrollView to the bottom; the log fragment posts it with a delay after
 * setting new text.
 */
package unnamed;

import android.widget.ScrollView;

final class ScrollToBottom implements Runnable {
	final ScrollView scrollView;

	ScrollToBottom(ScrollView sv) {
		scrollView = sv;
	}
	
	@Override
	public final void run() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
