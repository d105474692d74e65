package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that runs in the foreground with the notification a subclass sets before
 * onCreate, and asks for a restart as its flags say.
 */
public abstract class ForegroundService extends Service {
	protected Notification notification;
	protected int notificationId;
	protected boolean redeliverIntent, sticky;

	@Override
	public void onCreate() {
		super.onCreate();
		if (notification != null) {
			startForeground(notificationId, notification);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (redeliverIntent) {
			return START_REDELIVER_INTENT;
		}
		return sticky ? START_STICKY : START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
