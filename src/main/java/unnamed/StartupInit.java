package unnamed;

import com.lorsaza.gphone.NetBlocker.CoreApp;

/**
 * Sets up at start the singletons that keep the first caller's context.
 */
public final class StartupInit {
	public static void init(CoreApp app) {
		// WimaxController keeps only its first caller's context and looks up the WiMAX service
		// once; doing it here keeps that lookup out of the first blocking.
		WimaxController.getInstance(app);
	}
}
