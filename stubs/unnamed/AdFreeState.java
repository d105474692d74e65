package unnamed;

/**
 * Stand-in for the billing service: the app is always unpaid (not ad-free, not registered). Only
 * test code may set {@link #adFree}; nothing in the app does.
 */
public final class AdFreeState {
	private static AdFreeState instance;

	public boolean adFree = false;

	public static synchronized AdFreeState getInstance() {
		if (instance == null) {
			instance = new AdFreeState();
		}
		return instance;
	}
}
