/*
 * Drives the background service end to end under Robolectric: the init alarm, the receiver that
 * turns command broadcasts into service starts and stops, the top-app watcher polled on the main
 * looper, and the Wi-Fi state and notifications it changes. setUp resets the static fields
 * Robolectric keeps between tests and saves three blocked apps, one per flag combination. Each
 * test calls start to fire the alarm and create the service, moves the foreground app with top,
 * then checks log lines, radio records and notifications 101 to 103. log deletes the files it
 * reads, so each call returns only what happened since the last one.
 */
package com.lorsaza.gphone.NetBlocker.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.BgSrvcBroadcaster;
import unnamed.BlockerManager;
import unnamed.NetworkToggler;
import unnamed.RadioState;
import unnamed.TopAppForwarder;

/**
 * The core job: the service started at app start watches the top app and switches the radios off
 * while a blocked app is on top.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockJobTest {
	/**
	 * The receiver's command action; command intents carry their own intent: URI as data, so the
	 * filter registered in start matches them.
	 */
	private static final String ACTION = "com.lorsaza.gphone.NetBlocker.ActionBgSrvc";
	private Application app;
	private NotificationManager nm;
	private WifiManager wifi;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() throws Exception {
		// Static state of the service process, kept by Robolectric between the tests of a class.
		set(BgSrvc.class, "running", false);
		set(BgSrvc.class, "blockManager", null);
		set(BgSrvc.class, "topHistory", new ArrayList<String>(3));
		set(BlockerManager.class, "instance", null);
		set(NetworkToggler.class, "hasWifiFeature", null);
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// hasWifiFeature was reset to null above; this declares the Wi-Fi feature for the toggler
		// in this test.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
		// Flags as (data, wifi): com.game blocks both, com.wifi only Wi-Fi, com.data only mobile
		// data.
		BlockerManager.getInstance(app).save(new AppInfo("com.game", true, true));
		BlockerManager.getInstance(app).save(new AppInfo("com.wifi", false, true));
		BlockerManager.getInstance(app).save(new AppInfo("com.data", true, false));
	}

	/**
	 * Writes a static field by reflection, private ones included; null stands for the instance
	 * because the fields are static.
	 */
	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Fires the pending init alarm and creates the service that it starts. */
	private ServiceController<BgSrvc> start() {
		// Fires the single pending alarm, the one scheduled at app start or boot.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		// Robolectric drops the manifest's "intent:" data filter; the alarm's explicit intent
		// reached the manifest receiver already, the later commands need this one.
		IntentFilter f = new IntentFilter(ACTION);
		f.addDataScheme("intent");
		app.registerReceiver(new BgRecv(), f);
		// Runs the broadcast the alarm sent, so the receiver asks for the service to start.
		idle(0);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BgSrvc.class.getName(), started.getComponent().getClassName());
		// No start flags and start id 1.
		ServiceController<BgSrvc> sc = Robolectric.buildService(BgSrvc.class, started).create().startCommand(0, 1);
		// One second of looper time lets what the service posted on creation run.
		idle(1);
		return sc;
	}

	private void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Puts pkg on top and lets the watcher see it. */
	private void top(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The watcher reads the top activity's package.
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// Two seconds of looper time for the watcher to see the new top app.
		idle(2);
	}

	private void send(Intent intent) {
		app.sendBroadcast(intent);
		idle(0);
	}

	/** The log written since the last call. */
	private String log() {
		// Reads both logs, then deletes the files so the next call returns only newer lines.
		String text = AppLogger.readMainLog(app) + AppLogger.readBgLog(app);
		new File(app.getFilesDir(), "main.log").delete();
		new File(app.getFilesDir(), "bg.log").delete();
		return text;
	}

	private String runningText() {
		// 101 is the running notification; its text names the app being blocked, if any.
		return shadowOf(nm).getNotification(101).extras.getString(Notification.EXTRA_TEXT);
	}

	/** Wi-Fi state, the recorded turn_off_wifi and the prompts 102/103 posted. */
	private void assertNets(boolean wifiOn, boolean enablePrompt, boolean disablePrompt) {
		assertEquals(wifiOn, wifi.isWifiEnabled());
		// Wi-Fi off must match the turn_off_wifi record, and turning Wi-Fi back on must clear it.
		assertEquals(!wifiOn, RadioState.wasWifiDisabled(app));
		assertEquals(enablePrompt, shadowOf(nm).getNotification(102) != null);
		assertEquals(disablePrompt, shadowOf(nm).getNotification(103) != null);
	}

	@Test
	public void appStartStartsServiceThatBlocksWhileBlockedAppIsOnTop() {
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
		// Two seconds (2000 ms) after app start; a boot waits 10 seconds, as the next test checks.
		assertEquals(SystemClock.elapsedRealtime() + 2000, alarm.triggerAtTime);
		ServiceController<BgSrvc> sc = start();
		String log = log();
		assertTrue(log, log.contains("cmd: init app") && log.contains("cmd: start bg srvc")
				&& log.contains("cmd: upd run noty") && log.contains("bg srvc created"));
		// The service runs in the foreground under the running notification 101.
		assertEquals(101, shadowOf(sc.get()).getLastForegroundNotificationId());
		assertEquals("No blocked app on top", runningText());

		top("com.game");
		log = log();
		assertTrue(log, log.contains("enter black: com.game") && log.contains("wifi disabled"));
		// Wi-Fi off and recorded, enable prompt 102 posted, no disable prompt.
		assertNets(false, true, false);
		// Mobile data can't be read here, so its switch is skipped and never recorded.
		assertFalse(RadioState.wasDataDisabled(app));
		assertEquals("Blocking mobile data/Wi-Fi for com.game", runningText());

		top("com.other");
		log = log();
		assertTrue(log, log.contains("exit black: com.other") && log.contains("wifi enabled"));
		// Leaving the blocked app turns Wi-Fi back on, clears the record and withdraws the prompt.
		assertNets(true, false, false);
		assertEquals("No blocked app on top", runningText());
	}

	@Test
	public void bootUsesLongDelayAndCommandsAreReported() throws Exception {
		// The commands act on the service's static state, so they must run in its process.
		PackageManager pm = app.getPackageManager();
		assertEquals(pm.getServiceInfo(new ComponentName(app, BgSrvc.class), 0).processName,
				pm.getReceiverInfo(new ComponentName(app, BgRecv.class), 0).processName);
		// Work left by earlier test classes can move the shared clock while the broadcast runs.
		long before = SystemClock.elapsedRealtime();
		send(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Boot schedules exactly one alarm.
		assertEquals(1, alarms.getScheduledAlarms().size());
		// Subtracting the 10-second delay recovers when the alarm was set: a trigger at 70000
		// means it was set at 60000, which must fall between the clock readings before and after
		// the broadcast.
		long setAt = alarms.peekNextScheduledAlarm().triggerAtTime - 10000;
		assertTrue(before <= setAt && setAt <= SystemClock.elapsedRealtime());
		ServiceController<BgSrvc> sc = start();
		log();

		// Command 9 is one the receiver does not know, so it is only reported.
		Intent unknown = new Intent(ACTION).putExtra("c", 9);
		// The intent's own intent: URI becomes its data, so it matches the filter with that
		// scheme.
		unknown.setData(Uri.parse(unknown.toUri(Intent.URI_INTENT_SCHEME)));
		send(unknown);
		assertTrue(log().contains("cmd: unknown(9)"));

		// false asks for the service to stop.
		BgSrvcBroadcaster.sendServiceCommand(app, false);
		idle(0);
		String log = log();
		assertTrue(log, log.contains("cmd: stop bg srvc") && log.contains("cmd: upd run noty"));
		assertEquals(BgSrvc.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// Destroying the service writes its stop line.
		sc.destroy();
		assertTrue(log().contains("bg srvc stopped"));
	}

	@Test
	public void topChangesFollowEachAppsBlockFlags() throws Exception {
		// Mobile data reads as on: switching it needs root mode, so it fails and is logged.
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Registers tm for the default data subscription so the data state set next is the one
		// read.
		shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
		shadowOf(tm).setDataEnabled(true);
		start();
		top("com.game");
		String log = log();
		// Data reads on, so com.game tries to switch it off; without root that fails and is
		// logged.
		assertTrue(log, log.contains("need root to toggle mobile data") && log.contains("data disabled, failure"));
		// The failed switch is not recorded, so nothing will try to restore it.
		assertFalse(RadioState.wasDataDisabled(app));
		assertNets(false, true, false);

		// The watcher goes on polling and the listener is told the same package again: nothing.
		idle(3);
		new TopAppForwarder().onTopAppChanged("com.game");
		assertFalse(log().contains("black"));

		top("com.wifi");
		log = log();
		// com.wifi blocks only Wi-Fi, so no data switch is tried and no root message appears.
		assertTrue(log, log.contains("enter black: com.wifi") && !log.contains("need root"));
		assertEquals("Blocking Wi-Fi for com.wifi", runningText());

		top("com.data");
		log = log();
		// Moving from a Wi-Fi blocking app to a data-only one turns Wi-Fi back on.
		assertTrue(log, log.contains("enter black: com.data") && log.contains("wifi enabled"));
		assertTrue(wifi.isWifiEnabled() && !RadioState.wasWifiDisabled(app));
		assertEquals("Blocking mobile data for com.data", runningText());

		top("com.wifi");
		top("com.other");
		// The last three top packages, oldest first: of com.game, com.wifi, com.data, com.wifi,
		// com.other only the final three remain.
		assertEquals("[\"com.data\",\"com.wifi\",\"com.other\"]",
				app.getSharedPreferences("last_top", Context.MODE_PRIVATE).getString("lta", null));
	}

	@Test
	public void screenOffAndBlockerOffRestoreTheRadios() {
		start();
		top("com.game");
		// Screen off restores Wi-Fi and removes the prompts even with com.game still on top.
		send(new Intent(Intent.ACTION_SCREEN_OFF));
		assertNets(true, false, false);
		log();
		top("com.wifi");
		// With the screen off the watcher logs nothing, even for a blocked app.
		assertEquals("", log());

		send(new Intent(Intent.ACTION_SCREEN_ON));
		// After screen on the current top app is checked again and blocking resumes.
		idle(1);
		assertTrue(log().contains("enter black: com.wifi"));
		assertNets(false, true, false);

		// Turning the settings switch "enable" off stops blocking: the radios stay on and no black
		// entry is logged.
		app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("enable", false).commit();
		top("com.game");
		assertNets(true, false, false);
		assertFalse(log().contains("black"));
	}

	@Test
	public void promptsSwitchTheRadiosBackAndForth() throws Exception {
		start();
		top("com.game");
		// Tapping prompt 102 turns the nets back on and posts 103 to turn them off again.
		shadowOf(nm).getNotification(102).contentIntent.send();
		idle(0);
		assertTrue(log().contains("cmd: noty enable nets"));
		assertNets(true, false, true);

		// Tapping 103 resumes blocking for the app still on top.
		shadowOf(nm).getNotification(103).contentIntent.send();
		idle(0);
		assertTrue(log().contains("re-enter black: com.game"));
		assertNets(false, true, false);

		top("com.other");
		send(BgSrvcBroadcaster.buildCommandIntent(false));
		// A disable command with no blocked app on top is refused and logged.
		assertTrue(log().contains("dont disable nets as no black on top"));
		assertNets(true, false, false);
	}
}
