/*
 * Lazily created singleton log writing to main.log. The static methods are synchronized, so
 * getInstance and each write run under the class lock. Exceptions are appended with the last
 * argument false, where BgLogger passes true.
 */
package unnamed;

import android.content.Context;

class MainLogger extends LogFile {
	private static final String TAG = MainLogger.class.getSimpleName();
	private static MainLogger instance;

	public synchronized static boolean logMessage(Context context, String msg) {
		return getInstance().appendMessage(context, msg);
	}

	public synchronized static boolean logNotice(Context context, String msg) {
		return getInstance().appendNotice(context, msg);
	}

	public synchronized static boolean logException(Context context, String msg,
			Throwable t) {
		return getInstance().appendException(context, msg, t, false);
	}

	public synchronized static String readLog(Context context) {
		return getInstance().getLogText(context);
	}

	private static MainLogger getInstance() {
		if (instance == null) {
			instance = new MainLogger();
		}
		return instance;
	}

	private MainLogger() {
		setLogFile("main.log");
	}
}
