package unnamed;

import com.lorsaza.gphone.NetBlocker.wnd.MainWnd;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

/**
 * Runs when the about page of startup step 1 returns (request 101): records it as agreed for the
 * installed version, then goes on with step 2.
 */
public final class AboutResultTask implements Runnable {
	private final MainWnd wnd;

	public AboutResultTask(final MainWnd w) {
		this.wnd = w;
	}

	@Override
	public final void run() {
		PrefWnd.setAboutAgreedVersion(wnd, PrefWnd.getAppVersionCode(wnd));
		MainWnd.runStepFor(wnd, 2);
	}
}
