package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

/**
 * Watches the top activity and reads process facts.
 */
public final class ProcessUtils {
	private static final long POLL_INTERVAL = 1000;
	private static TopWatcher watcher;

	/**
	 * Polls the top activity on the main looper about once a second and tells the listener the
	 * top package whenever it differs from the last one told. Replaces any earlier watch.
	 */
	public static void startWatching(Context ctx, PackageListener listener) {
		stopWatching();
		watcher = new TopWatcher(ctx.getApplicationContext(), listener);
		watcher.handler.post(watcher);
	}

	public static void stopWatching() {
		if (watcher != null) {
			watcher.handler.removeCallbacks(watcher);
			watcher = null;
		}
	}

	/**
	 * The top activity of the front task, null when it can't be read.
	 */
	public static ComponentName getTopActivity(Context ctx) {
		try {
			ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (tasks != null && !tasks.isEmpty() && tasks.get(0) != null) {
				return tasks.get(0).topActivity;
			}
		} catch (Exception e) {
			AppLogger.logException(ctx, "getTopActivity()", e);
		}
		return null;
	}

	public static long getTotalMemory(ActivityManager am) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return info.totalMem;
	}

	private static final class TopWatcher implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Context context;
		private final PackageListener listener;
		private String lastTop;

		TopWatcher(Context context, PackageListener listener) {
			this.context = context;
			this.listener = listener;
		}

		@Override
		public void run() {
			ComponentName top = getTopActivity(context);
			if (top != null && !TextUtils.equals(top.getPackageName(), lastTop)) {
				lastTop = top.getPackageName();
				listener.onTopAppChanged(lastTop);
			}
			// The listener may have stopped this watch.
			if (watcher == this) {
				handler.postDelayed(this, POLL_INTERVAL);
			}
		}
	}
}
