package unnamed;

import com.lorsaza.gphone.NetBlocker.wnd.MainWnd;

/**
 * Runs when the what's-new page of startup step 2 returns (request 100): goes on with step 3.
 */
public final class PrefResultTask implements Runnable {
	private final MainWnd wnd;

	public PrefResultTask(final MainWnd w) {
		this.wnd = w;
	}

	@Override
	public final void run() {
		MainWnd.runStepFor(wnd, 3);
	}
}
