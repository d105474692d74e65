package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * NotificationCompat.Builder with the content intent, priority and flags set as fields; build()
 * applies them.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
	public PendingIntent contentIntent;
	public int priority;
	private int flags;

	public NotificationBuilder(Context context) {
		super(context);
	}

	/**
	 * Adds the flags to those set before.
	 */
	public void setFlags(int flags) {
		this.flags |= flags;
	}

	@Override
	public Notification build() {
		setContentIntent(contentIntent);
		setPriority(priority);
		Notification n = super.build();
		n.flags |= flags;
		return n;
	}
}
