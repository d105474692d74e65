/*
 * Lazily created singleton log writing to bg.log. The static methods are synchronized, so
 * getInstance and each write run under the class lock. Exceptions are appended with the last
 * argument true, where MainLogger passes false.
 */
package unnamed;

import android.content.Context;

class BgLogger extends LogFile {
	private static final String TAG = BgLogger.class.getSimpleName();
	private static BgLogger instance;

	public synchronized static boolean logMessage(Context context, String msg) {
		return getInstance().appendMessage(context, msg);
	}

	public synchronized static boolean logNotice(Context context, String msg) {
		return getInstance().appendNotice(context, msg);
	}

	public synchronized static boolean logException(Context context, String msg,
			Throwable t) {
		return getInstance().appendException(context, msg, t, true);
	}

	public synchronized static String readLog(Context context) {
		return getInstance().getLogText(context);
	}

	private static BgLogger getInstance() {
		if (instance == null) {
			instance = new BgLogger();
		}
		return instance;
	}

	private BgLogger() {
		setLogFile("bg.log");
	}
}
