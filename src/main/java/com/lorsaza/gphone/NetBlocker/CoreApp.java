/*
 * Application subclass that makes itself reachable as a static singleton from its constructor and
 * installs a service-state handler once when the class loads. On creation it runs startup init,
 * then a preference upgrade if one is needed, then the startup hooks, in that order. It fetches
 * system services on first request and caches them in fields, and when a session ends it writes
 * the inherited session timing values into a stats store.
 */
package com.lorsaza.gphone.NetBlocker;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

import unnamed.AppServiceStateHandler;
import unnamed.StatsProvider;
import unnamed.SessionApplication;
import unnamed.StartupHooks;
import unnamed.ServiceState;
import unnamed.StatsStore;
import unnamed.StartupInit;

public class CoreApp extends SessionApplication {
	public AlarmManager alarmManager;
	public TelephonyManager telephonyManager;
	public PowerManager powerManager;

	private static CoreApp instance;
	
	static{
		AppServiceStateHandler handler = new AppServiceStateHandler();
		if (ServiceState.handler == null) {
			ServiceState.handler = handler;
		}
	}
	
	public CoreApp(){
		// Set in the constructor so getInstance returns this object even before onCreate runs,
		// which static callers such as BgSrvc rely on.
		instance = this;
	}
	
	public static CoreApp getInstance(){
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
	    // Any Throwable from StartupInit is swallowed, so the upgrade check and the hooks still
	    // run after a failed init.
	    try {
	    	StartupInit.init(this);
		} catch (Throwable e) {}
		// Checked after init and before the hooks, so the hooks see upgraded preferences.
		if(PrefWnd.needsUpgrade(this)){
			PrefWnd.upgrade(this);
		}
		StartupHooks.run();
	}

	private ConnectivityManager connectivityManager;
	private WifiManager wifiManager;
	private NotificationManager notificationManager;
	private ActivityManager activityManager;

	// Lazily fetched system services
	public final WifiManager getWifiManager() {
		if (wifiManager == null) {
			wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		}
		return wifiManager;
	}

	public final ConnectivityManager getConnectivityManager() {
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		}
		return connectivityManager;
	}

	public final NotificationManager getNotificationManager() {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}

	public final ActivityManager getActivityManager() {
		if (activityManager == null) {
			activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		}
		return activityManager;
	}
	
	@Override
	public final void onSessionEnd(){
		StatsStore stats = StatsProvider.get();
		stats.put("session", "session.time", Long.valueOf(this.foregroundTime));
		stats.put("session", "session.ave_time", Long.valueOf(this.averageSessionTime));
	}
}
