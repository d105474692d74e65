package com.lorsaza.gphone.NetBlocker.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;

import com.lorsaza.gphone.NetBlocker.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import unnamed.AnalyticsTracker;
import unnamed.AppListFragment;
import unnamed.MessageDialogFragment;

/**
 * MainWnd past its expiry date: the notice, its market button, the running notification's event,
 * and the startup steps behind the check, entered where Android hands a window's result back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWndTest {
	private static final String RUNNING_EVENT = "event func/press/Noty/Running/0";

	@Before
	public void reset() {
		AnalyticsTracker.sent.clear();
	}

	private static ActivityController<MainWnd> start(int source) {
		Intent i = new Intent(Intent.ACTION_MAIN).putExtra(MainWnd.EXTRA_SOURCE, source);
		ActivityController<MainWnd> c = Robolectric.buildActivity(MainWnd.class, i).setup();
		idle(0);
		return c;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static AlertDialog notice() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	/** The dialog's title and message, one per line. */
	private static String text(AlertDialog d) {
		return shadowOf(d).getTitle() + "\n" + shadowOf(d).getMessage();
	}

	/** Launcher start: the notice with its text and button; closing it closes the window. */
	@Test
	public void noticeOnStartAndCloseEndsWindow() {
		ActivityController<MainWnd> c = start(0);
		MainWnd w = c.get();
		AlertDialog d = notice();
		assertEquals(w.getString(R.string.notice_expired_title) + "\n" + w.getString(R.string.notice_expired_msg), text(d));
		assertEquals(w.getString(R.string.notice_get_latest),
				d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertFalse(w.isFinishing());

		d.onBackPressed();
		idle(0);
		assertTrue(w.isFinishing());

		// The test build's signature is not the genuine one: message 101 ends the process 3 s
		// after the window is destroyed.
		c.pause().stop().destroy();
		idle(2900);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		idle(200);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** No market app: the message shows over the notice; with one: its page opens, the window closes. */
	@Test
	public void marketButton() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainWnd w = start(0).get();
		AlertDialog d = notice();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		DialogFragment msg = (DialogFragment) w.getSupportFragmentManager()
				.findFragmentByTag(MessageDialogFragment.class.getName());
		AlertDialog m = (AlertDialog) msg.getDialog();
		assertTrue(m.isShowing());
		assertEquals(w.getString(R.string.no_market_app_title) + "\n" + w.getString(R.string.no_market_app_msg), text(m));
		assertTrue(d.isShowing());
		assertFalse(w.isFinishing());
		m.dismiss();
		idle(0);

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + w.getPackageName()));
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.android.vending";
		ri.activityInfo.name = "com.android.vending.Details";
		shadowOf(w.getPackageManager()).addResolveInfoForIntent(market, ri);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent started = shadowOf(w).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(market.getData(), started.getData());
		assertTrue(w.isFinishing());
	}

	/** Source 2: "Noty/Running" once; a rotation neither repeats it nor closes the window. */
	@Test
	public void runningNotyEventOnce() {
		ActivityController<MainWnd> c = start(2);
		assertEquals(1, Collections.frequency(AnalyticsTracker.sent, RUNNING_EVENT));
		c.recreate();
		idle(0);
		assertEquals(1, Collections.frequency(AnalyticsTracker.sent, RUNNING_EVENT));
		assertFalse(c.get().isFinishing());
		notice();
	}

	/**
	 * The steps behind the check, entered where the about window's result comes back (request 101):
	 * the agreement is recorded, step 2 opens what's new for 100, its result ends the steps with
	 * message 100: the app list opens auto-selecting (source 2) and MainWnd closes.
	 */
	@Test
	public void stepsJoinedFromResults() {
		MainWnd w = start(2).get();
		ShadowActivity sw = shadowOf(w);
		assertEquals(0, PrefWnd.getAboutAgreedVersion(w));
		sw.callOnActivityResult(101, Activity.RESULT_OK, null);
		idle(600);
		assertEquals(PrefWnd.getAppVersionCode(w), PrefWnd.getAboutAgreedVersion(w));
		ShadowActivity.IntentForResult news = sw.getNextStartedActivityForResult();
		assertEquals(100, news.requestCode);
		assertEquals(AboutWnd.class.getName(), news.intent.getComponent().getClassName());
		assertEquals(1, news.intent.getIntExtra("sp", 0));

		sw.receiveResult(news.intent, Activity.RESULT_OK, null);
		idle(600);
		Intent list = sw.getNextStartedActivity();
		assertEquals(AppListWnd.class.getName(), list.getComponent().getClassName());
		assertTrue(list.getBooleanExtra(AppListFragment.autoSelectExtra, false));
		assertTrue(w.isFinishing());
	}
}
