package unnamed;

/**
 * Stand-in for the ad service's per-window holder, which the base activities pause, resume and
 * destroy with the window. No ad is ever loaded, so each call has nothing to act on.
 */
public class AdHolderBase {
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
