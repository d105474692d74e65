/*
 * Routes log calls to MainLogger or BgLogger depending on whether the calling process is the app's
 * main process, while the read methods go straight to the named logger. The process check runs
 * once and is cached in isMainProcess. Every public method is synchronized on the class, so
 * concurrent callers through this class are serialized.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.lorsaza.gphone.NetBlocker.CoreApp;

import java.util.List;

public class AppLogger {
	private static final String TAG = AppLogger.class.getSimpleName();

	public synchronized static boolean logMessage(Context context, String msg) {
		detectMainProcess(context);
		return isMainProcess.booleanValue() ? MainLogger.logMessage(context, msg)
				: BgLogger.logMessage(context, msg);
	}

	public synchronized static boolean logNotice(Context context, String msg) {
		detectMainProcess(context);
		return isMainProcess.booleanValue() ? MainLogger.logNotice(context, msg)
				: BgLogger.logNotice(context, msg);
	}

	public synchronized static boolean logException(Context context, String msg,
			Throwable t) {
		detectMainProcess(context);
		return isMainProcess.booleanValue() ? MainLogger.logException(context,
				msg, t) : BgLogger.logException(context, msg, t);
	}

	public synchronized static String readMainLog(Context context) {
		return MainLogger.readLog(context);
	}

	public synchronized static String readBgLog(Context context) {
		return BgLogger.readLog(context);
	}

	/**
	 * Null until the first log call, then fixed for the life of the process.
	 */
	private static Boolean isMainProcess;

	// the main process is the one named after the package; unknown counts as main
	private static void detectMainProcess(Context context) {
		if (isMainProcess == null) {
			String myPkgName = context.getPackageName();
			int myPid = android.os.Process.myPid();
			String curProcName = null;
			ActivityManager am = CoreApp.getInstance().getActivityManager();
			List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
			if (procList != null) {
				// Matches the running process by pid; for example, a process named after the
				// package plus a ":bg" suffix does not equal the package name and counts as
				// background.
				for (ActivityManager.RunningAppProcessInfo proc : procList) {
					if ((proc != null) && (proc.processName != null) &&
							(myPid == proc.pid)) {
						curProcName = proc.processName;
						break;
					}
				}
			}
			if (curProcName == null) {
				isMainProcess = Boolean.TRUE;
			} else {
				isMainProcess = Boolean.valueOf(curProcName.equals(myPkgName));
			}
		}
	}
}
