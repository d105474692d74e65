/*
 * Foreground service that watches which app is on top while the screen is on, turns off mobile
 * data, WiMAX or Wi-Fi when a blacklisted package comes to the front, and turns them back on when
 * it leaves or monitoring stops. TopAppForwarder feeds onTopAppChanged, which goes through
 * handleTopChange: that records the last three top packages in the "last_top" preferences, updates
 * BlockerManager, then calls disableNets or restoreRadios and refreshes the notification.
 * Monitoring starts in onCreate only when the screen is on; a ScreenStateReceiver is handed the
 * service for later on/off changes. Static state (running, appContext, the cached BlockerManager,
 * the shared log buffer and the top history) lets the static entry points used by BgRecv work
 * without a service instance.
 */
package com.lorsaza.gphone.NetBlocker.bg;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;

import com.lorsaza.gphone.NetBlocker.CoreApp;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.BlockerManager;
import unnamed.ForegroundService;
import unnamed.NetNotifications;
import unnamed.NetworkToggler;
import unnamed.PreferencesUtil;
import unnamed.ProcessUtils;
import unnamed.RadioState;
import unnamed.ScreenStateReceiver;
import unnamed.TopAppForwarder;
import unnamed.NotificationRefreshTask;
import unnamed.SystemActions;

public class BgSrvc extends ForegroundService {
	/**
	 * Written only through setScreenState; reset to 0 in onCreate.
	 */
	private int screenState;
	private BroadcastReceiver screenReceiver;
	private TopAppForwarder topListener;

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not alive.
	 */
	private static Context appContext;
	/**
	 * True from onCreate until onDestroy; startBgService and stopBgService check it so that no
	 * start is sent while the service is running and no stop is sent while it is not.
	 */
	private static boolean running;
	/**
	 * Scratch buffer shared by all log messages; every user resets it with setLength(0) before
	 * appending.
	 */
	private static StringBuilder logBuffer = new StringBuilder(64);
	private static BlockerManager blockManager;
	/**
	 * Holds at most 3 distinct package names, oldest first.
	 */
	private static ArrayList<String> topHistory = new ArrayList<String>(3);

	/**
	 * stopping true means monitoring is stopping, so radios are restored and the tracked
	 * top is cleared regardless of the preference.
	 */
	private static void handleTopChange(String top, boolean stopping) {
		// Uses the application singleton rather than appContext, so this also works while the
		// service is being torn down.
		Context context = CoreApp.getInstance();
		if (context == null) {
			return;
		}

		BlockerManager manager = getBlocker(context);
		if (stopping) {
			restoreRadios(context, false);
			manager.resetTop();
		} else if (!PrefWnd.isBlockerOn(context)) {
			restoreRadios(context, false);
		} else {
			// Keep the last 3 distinct top packages, newest last
			topHistory.remove(top);
			if (topHistory.size() >= 3) {
				topHistory.remove(0);
			}
			topHistory.add(top);

			SharedPreferences.Editor editor = getLastTopPrefs(context).edit();
			if (topHistory == null || topHistory.isEmpty()) {
				editor.putString("lta", null);
			} else {
				JSONArray jarray = new JSONArray();
				for (String name : topHistory) {
					jarray.put(name);
				}
				// Saved as a JSON array string under "lta", the key that loadLastTop reads back.
				editor.putString("lta", jarray.toString());
			}
			PreferencesUtil.applyOrCommit(editor);

			// The blacklist is only acted on when setTop returns true; otherwise only the
			// notification below is refreshed.
			if (manager.setTop(top)) {
				logBuffer.setLength(0);
				if (manager.isBlackOnTop()) {
					logBuffer.append("enter black: ").append(manager.topPackage);
					AppLogger.logMessage(context, logBuffer.toString());
					disableNets(context, top);
				} else {
					logBuffer.append("exit black: ").append(manager.topPackage);
					AppLogger.logMessage(context, logBuffer.toString());
					restoreRadios(context, false);
				}
			}
			updateNotification(context);
		}
	}

	// Accessors for the screen state flag
	public static int getScreenState(BgSrvc srvc) {
		return srvc.screenState;
	}

	/**
	 * Stores the value and returns it.
	 */
	public static int setScreenState(BgSrvc srvc, int count) {
		srvc.screenState = count;
		return count;
	}

	public static void onTopAppChanged(String top) {
		handleTopChange(top, false);
	}

	/**
	 * Reads the static flag only; isServiceRunning asks ActivityManager instead.
	 */
	public static boolean isServiceAlive() {
		return running;
	}

	public static Context getContext() {
		return appContext;
	}

	public static void startMonitor(BgSrvc srvc) {
		srvc.registerMonitor();
	}

	public static void stopMonitor(BgSrvc srvc) {
		srvc.unregisterMonitor();
	}

	private void registerMonitor() {
		ProcessUtils.startWatching(this, topListener);
	}

	private void unregisterMonitor() {
		ProcessUtils.stopWatching();
		// When no top activity is found, "unknown" is passed so that the stopping branch still
		// restores radios and resets the top.
		ComponentName top = ProcessUtils.getTopActivity(this);
		String topPkg = null;
		if (top == null) {
			topPkg = "unknown";
		} else {
			topPkg = top.getPackageName();
		}
		handleTopChange(topPkg, true);
	}

	public static boolean isServiceRunning(Context context) {
		String serviceClassName = BgSrvc.class.getName();
		// Requires CoreApp to be constructed; otherwise getInstance returns null and this call
		// throws.
		ActivityManager am = CoreApp.getInstance().getActivityManager();
		List<ActivityManager.RunningServiceInfo> infoList = null;
		// Any exception from the query is logged and leaves the list null, so the method returns
		// false.
		try {
			infoList = am.getRunningServices(Integer.MAX_VALUE);
		} catch (Exception e) {
			AppLogger.logException(context, "IsRunning()", e);
		}
		if (infoList != null) {
			for (ActivityManager.RunningServiceInfo info : infoList) {
				if (info != null) {
					ComponentName cn = info.service;
					if (cn != null) {
						String clsName = cn.getClassName();
						// Matches on the full class name of each running service; null entries and
						// null components are skipped.
						if (serviceClassName.equals(clsName)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	static void startBgService(Context context) {
		if (!running) {
			context.startService(new Intent(context, BgSrvc.class));
		}
	}

	static void stopBgService(Context context) {
		if (running) {
			context.stopService(new Intent(context, BgSrvc.class));
		}
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate; if building the notification fails, creation still goes on
		// and the fields stay as they were.
		try {
			this.notification = NetNotifications.buildNotification(this);
			this.notificationId = 101;
		} catch (Throwable e) {
		}

		super.onCreate();
		AppLogger.logMessage(this, "bg srvc created");
		appContext = getApplicationContext();
		running = true;

		// Created before registerMonitor, which passes it to ProcessUtils.
		topListener = new TopAppForwarder();

		this.screenState = 0;

		this.screenReceiver = new ScreenStateReceiver(this);

		// Register Intent BroadcastReceiver
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);

		registerReceiver(this.screenReceiver, screenFilter);

		// While the screen is off at creation, no watching starts here.
		if (SystemActions.isScreenOn(this)) {
			registerMonitor();
		}
		// NotificationRefreshTask runs 800 ms after creation.
		new Handler().postDelayed(new NotificationRefreshTask(this), 800);
	}

	@Override
	public void onDestroy() {
		AppLogger.logMessage(this, "bg srvc stopped");
		// Cleared first, so a startBgService call made from now on sends a new start.
		running = false;

		if (this.screenReceiver != null) {
			unregisterReceiver(this.screenReceiver);
			this.screenReceiver = null;
		}

		// Unregistering also passes the current top with stopping true, so radios are
		// restored when the service stops.
		if (this.topListener != null) {
			unregisterMonitor();
			this.topListener = null;
		}
		// Cleared after unregisterMonitor, whose handleTopChange uses the application singleton
		// and not this field.
		appContext = null;
		super.onDestroy();
	}

	public BgSrvc() {
		super();
		redeliverIntent = false;
		sticky = true;
	}

	public static void updateNotification(Context context) {
		if (PrefWnd.isBlockerOn(context)) {
			NotificationManager notificationManager = CoreApp.getInstance().getNotificationManager();
			try {
				// 101: id of the running notification
				notificationManager.notify(101, NetNotifications.buildNotification(context));
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Re-enables each radio recorded as disabled, hides the enable prompt, then shows the disable
	 * prompt. onlyForBlack ends up true only if the caller asked for it and a blacklisted package
	 * with a known name is on top; for example, BgRecv case 4 with black "x" on top passes true,
	 * while handleTopChange always passes false.
	 */
	static void restoreRadios(Context context, boolean onlyForBlack) {
		restoreWifi(context);
		restoreWimaxAndData(context);

		NetNotifications.showEnablePrompt(context, false);
		if (onlyForBlack) {
			onlyForBlack = false;
			BlockerManager manager = getBlocker(context);
			if (manager.isBlackOnTop()) {
				if (manager.topPackage != null) {
					onlyForBlack = true;
				}
			}
		}
		NetNotifications.showDisablePrompt(context, onlyForBlack);
	}

	private static void restoreWifi(Context context) {
		if (RadioState.wasWifiDisabled(context)) {
			logBuffer.setLength(0);
			boolean setOk = NetworkToggler.setWifiEnabled(true);
			logBuffer.append("wifi enabled");
			if (!setOk) {
				logBuffer.append(", failure");
			}
			AppLogger.logMessage(context, logBuffer.toString());
		}
	}

	private static void restoreWimaxAndData(Context context) {
		if (RadioState.wasWimaxDisabled(context)) {
			// WiMAX is switched on only when canToggleWimax returns false; mobile data below has
			// no such check.
			if (!NetworkToggler.canToggleWimax(context)) {
				logBuffer.setLength(0);
				boolean setOk = NetworkToggler.setWimaxEnabled(true);
				logBuffer.append("wimax enabled");
				if (!setOk) {
					logBuffer.append(", failure");
				}
				AppLogger.logMessage(context, logBuffer.toString());
			}
		}
		if (RadioState.wasDataDisabled(context)) {
			logBuffer.setLength(0);
			boolean setOk = NetworkToggler.setMobileDataEnabled(true);
			logBuffer.append("data enabled");
			if (!setOk) {
				logBuffer.append(", failure");
			}
			AppLogger.logMessage(context, logBuffer.toString());
		}
	}

	public static ArrayList<String> loadLastTop(Context context) {
		// Reads "lta" with empty lists as both defaults, so a missing key gives an empty list.
		return (ArrayList<String>) PreferencesUtil.loadStringCollection(getLastTopPrefs(context), "lta", new ArrayList<String>(), new ArrayList<String>());
	}

	private static SharedPreferences getLastTopPrefs(Context context) {
		// Opened with MODE_MULTI_PROCESS so that other processes reading "last_top" see the
		// writes.
		return context.getSharedPreferences("last_top", Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Used by BgRecv case 5: it resets the disable prompt, then runs disableNets again for the
	 * blacklisted top package, doing nothing more if none is on top or its name is null.
	 */
	static void reenterBlacklist(Context context) {
		NetNotifications.showDisablePrompt(context, false);

		BlockerManager manager = getBlocker(context);
		if (manager.isBlackOnTop()) {
			String topName = manager.topPackage;
			if (topName != null) {
				logBuffer.setLength(0);
				logBuffer.append("re-enter black: ").append(topName);
				AppLogger.logMessage(context, logBuffer.toString());
				disableNets(context, topName);
			}
		} else {
			AppLogger.logMessage(context, "dont disable nets as no black on top");
		}
	}

	private static void disableNets(final Context context, String packageName) {
		NetNotifications.showDisablePrompt(context, false);
		// An unknown package is only logged; apart from the prompt reset above, no radio changes.
		AppInfo ai = getBlocker(context).findApp(packageName);
		if (ai == null) {
			AppLogger.logMessage(context, "black not found: " + packageName + " when disabling nets");
		} else {
			AppLogger.logMessage(context, "block data:" + ai.blockData + ", wifi:" + ai.blockWifi);
			// Set only when a radio was actually switched off; for example, blockData with a
			// successful data switch but blockWifi false sets it to true, re-enables Wi-Fi if it
			// was recorded as disabled, and shows the enable prompt.
			boolean anyDisabled = false;
			if (ai.blockData) {
				// Each radio is switched only when its canToggle check returns false; radios the
				// app does not block are restored instead of being left off.
				if (!NetworkToggler.canToggleMobileData(context)) {
					logBuffer.setLength(0);
					boolean setOk = NetworkToggler.setMobileDataEnabled(false);
					logBuffer.append("data disabled");
					if (!setOk) {
						logBuffer.append(", failure");
					} else {
						anyDisabled = true;
					}
					AppLogger.logMessage(context, logBuffer.toString());
				}

				if (NetworkToggler.isWimaxAvailable()) {
					if (!NetworkToggler.canToggleWimax(context)) {
						logBuffer.setLength(0);
						boolean setOk = NetworkToggler.setWimaxEnabled(false);
						logBuffer.append("wimax disabled");
						if (!setOk) {
							logBuffer.append(", failure");
						} else {
							anyDisabled = true;
						}
						AppLogger.logMessage(context, logBuffer.toString());
					}
				}
			} else {
				restoreWimaxAndData(context);
			}

			if (ai.blockWifi) {
				if (!NetworkToggler.canToggleWifi(context)) {
					logBuffer.setLength(0);
					boolean setOk = NetworkToggler.setWifiEnabled(false);
					logBuffer.append("wifi disabled");
					if (!setOk) {
						logBuffer.append(", failure");
					} else {
						anyDisabled = true;
					}
					AppLogger.logMessage(context, logBuffer.toString());
				}
			} else {
				restoreWifi(context);
			}
			if (anyDisabled) {
				NetNotifications.showEnablePrompt(context, true);
			}
		}
	}

	private static BlockerManager getBlocker(Context context) {
		// Cached on the first call, so the context passed that first time is the one given to
		// BlockerManager.getInstance.
		if (blockManager == null) {
			blockManager = BlockerManager.getInstance(context);
		}
		return blockManager;
	}
}
