/*
 * Broadcast receiver that turns command intents into calls on the background blocker service, and
 * schedules the init alarm after boot. A command intent carries an int extra "c" from 1 to 6 that
 * picks start, stop, init, restore radios, re-block or refresh the notification; each choice is
 * logged first.
 */
package com.lorsaza.gphone.NetBlocker.bg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

import unnamed.AppLogger;
import unnamed.BgSrvcBroadcaster;
import unnamed.ServiceState;

public class BgRecv extends BroadcastReceiver {
	private static final String TAG = BgRecv.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent or an empty action is ignored with no log.
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			return;
		}
		
		if (action.equals("com.lorsaza.gphone.NetBlocker.ActionBgSrvc")) {
			// A missing "c" gives 0, which lands in the default branch and is logged as unknown.
			int cmd = intent.getIntExtra("c", 0);
			switch (cmd) {
			case 1:
				AppLogger.logMessage(context, "cmd: start bg srvc");
				BgSrvc.startBgService(context);
				// Reports the blocker preference, not whether the service actually started or
				// stopped.
				ServiceState.notifyChanged(context, PrefWnd.isBlockerOn(context));
				break;
			case 2:
				AppLogger.logMessage(context, "cmd: stop bg srvc");
				BgSrvc.stopBgService(context);
				ServiceState.notifyChanged(context, PrefWnd.isBlockerOn(context));
				break;
			case 3:
				AppLogger.logMessage(context, "cmd: init app");
				// Init does not start the service here; it passes the current preference on to the
				// broadcaster.
				BgSrvcBroadcaster.sendServiceCommand(context, PrefWnd.isBlockerOn(context));
				break;
			case 4:
				AppLogger.logMessage(context, "cmd: noty enable nets");
				BgSrvc.restoreRadios(context, true);
				break;
			case 5:
				AppLogger.logMessage(context, "cmd: noty disable nets");
				BgSrvc.reenterBlacklist(context);
				break;
			case 6:
				AppLogger.logMessage(context, "cmd: upd run noty");
				BgSrvc.updateNotification(context);
				break;
			default:
				AppLogger.logMessage(context, "cmd: unknown(" + cmd + ")");
				break;
			}
		}else if(action.equals("android.intent.action.BOOT_COMPLETED")){
			BgSrvcBroadcaster.scheduleInitAlarm(context, true);
		}
	}
}
