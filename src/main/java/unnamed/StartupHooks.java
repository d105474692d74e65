package unnamed;

import com.lorsaza.gphone.NetBlocker.CoreApp;

/**
 * Run at the end of the application's start.
 */
public final class StartupHooks {
	/**
	 * Schedules the init alarm with the short delay, so every app start ends in command 3 (start
	 * or stop the service per the blocker setting), as boot does with the long delay.
	 */
	public static void run() {
		BgSrvcBroadcaster.scheduleInitAlarm(CoreApp.getInstance(), false);
	}
}
