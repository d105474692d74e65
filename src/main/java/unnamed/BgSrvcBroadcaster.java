/*
 * Builds and sends broadcasts with the app's background-service action, each carrying an integer
 * command in the "c" extra. It also schedules one such broadcast to BgRecv through the alarm
 * service.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.lorsaza.gphone.NetBlocker.CoreApp;
import com.lorsaza.gphone.NetBlocker.bg.BgRecv;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

public class BgSrvcBroadcaster {
	private static final String TAG = BgSrvcBroadcaster.class.getSimpleName();

	/**
	 * Builds the broadcast that carries command 4 when enable is true and 5 otherwise, keyed by the
	 * "c" extra.
	 */
	public static Intent buildCommandIntent(boolean enable) {
		Intent intent = new Intent("com.lorsaza.gphone.NetBlocker.ActionBgSrvc");
		intent.putExtra("c", enable ? 4 : 5);
		// Setting the data to the intent's own URI makes intents with different commands compare
		// unequal in intent matching, which ignores extras, so their PendingIntents stay distinct.
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		return intent;
	}

	public static void scheduleInitAlarm(Context context, boolean longDelay) {
		CoreApp app = CoreApp.getInstance();
		// The alarm service is fetched once and cached on the application object.
		if (app.alarmManager == null) {
			app.alarmManager = (AlarmManager)app
					.getSystemService(Context.ALARM_SERVICE);
		}
		AlarmManager am = app.alarmManager;
		Intent intent = new Intent(context, BgRecv.class);
		intent.setAction("com.lorsaza.gphone.NetBlocker.ActionBgSrvc");
		intent.putExtra("c", 3);
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		// Request code 0 and the same explicit intent produce the same PendingIntent on every
		// call, so cancel removes an earlier pending init alarm before the new one is set.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
		try {
			am.cancel(pi);
		} catch (Exception e) {
			AppLogger.logMessage(context, "failed to cacel init app alarm");
		}
		try {
			// Uses the elapsed-realtime clock and wakes the device: fires 10000 ms from now when
			// longDelay is true, else 2000 ms; a failure is only logged.
			am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime() + (longDelay ? 10000 : 2000),
					pi);
		} catch (Exception e) {
			AppLogger.logMessage(context, "failed to submit init app alarm");
		}
	}

	/**
	 * Sends command 1 only when start is set and the background service is enabled in preferences;
	 * every other case sends command 2.
	 */
	public static void sendServiceCommand(Context context, boolean start) {
		if (start && PrefWnd.isBgServiceEnabled(context)) {
			Intent intent = new Intent("com.lorsaza.gphone.NetBlocker.ActionBgSrvc");
			intent.putExtra("c", 1);
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			context.sendBroadcast(intent);
		} else {
			Intent intent = new Intent("com.lorsaza.gphone.NetBlocker.ActionBgSrvc");
			intent.putExtra("c", 2);
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Command 6, sent as a plain broadcast with no preference check.
	 */
	public static void sendRefreshCommand(Context context) {
		Intent intent = new Intent("com.lorsaza.gphone.NetBlocker.ActionBgSrvc");
		intent.putExtra("c", 6);
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		context.sendBroadcast(intent);
	}
}
