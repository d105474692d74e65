package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Measures sessions: a session runs while at least one activity is started. When the last one
 * stops, foregroundTime holds the session's length, averageSessionTime the mean over the sessions
 * of this process, and onSessionEnd is called.
 */
public abstract class SessionApplication extends Application {
	protected long foregroundTime;
	protected long averageSessionTime;
	private int sessionCount;
	private int startedActivities;
	private long sessionStart;

	public abstract void onSessionEnd();

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new SessionCallbacks());
	}

	private final class SessionCallbacks implements ActivityLifecycleCallbacks {
		@Override
		public void onActivityStarted(Activity activity) {
			if (startedActivities++ == 0) {
				sessionStart = SystemClock.elapsedRealtime();
			}
		}

		@Override
		public void onActivityStopped(Activity activity) {
			if (startedActivities > 0 && --startedActivities == 0) {
				foregroundTime = SystemClock.elapsedRealtime() - sessionStart;
				averageSessionTime = (averageSessionTime * sessionCount + foregroundTime) / (sessionCount + 1);
				sessionCount++;
				onSessionEnd();
			}
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
}
