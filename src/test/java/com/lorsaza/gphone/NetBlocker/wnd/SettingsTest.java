/*
 * Robolectric tests for PrefWnd's five-row settings list and for SetWndBgWnd's shade level. setUp
 * registers a BgRecv for the background action with an "intent" data scheme, so broadcasts from
 * the settings reach it. The tap helper clicks a row and then idles the main looper, so the
 * broadcasts and any service start or stop happen before the checks. One test follows BgSrvc
 * through rows 0 and 1, one flips rows 2 to 4 and reads the app log, and one checks that only OK
 * saves the shade level.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SeekBar;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.bg.BgRecv;
import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppLogger;

/**
 * PrefWnd (the settings and what switching them does) and SetWndBgWnd (the background shade).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	private Application app;
	private ShadowApplication shadowApp;
	/**
	 * Set by each test from a freshly built PrefWnd before it calls tap.
	 */
	private ListView list;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
		// The manifest receiver's "intent:" data filter is dropped by Robolectric.
		IntentFilter filter = new IntentFilter("com.lorsaza.gphone.NetBlocker.ActionBgSrvc");
		filter.addDataScheme("intent");
		app.registerReceiver(new BgRecv(), filter);
	}

	/** Clicks the screen's preference at pos as a user taps its row, then lets the broadcasts run. */
	private void tap(int pos) {
		// The row view comes from the adapter, and performItemClick passes it to the list's click
		// handling as a real tap would.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getItemIdAtPosition(pos));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void serviceFollowsTheBlockingAndServiceSwitches() throws Exception {
		// A new install blocks: the defaults, and CoreApp's start stored this version.
		assertTrue(PrefWnd.isBlockerOn(app) && PrefWnd.isBgServiceOn(app) && PrefWnd.isPromptEnabled(app));
		assertFalse(PrefWnd.isRootModeOn(app) || PrefWnd.needsUpgrade(app));
		list = Robolectric.buildActivity(PrefWnd.class).setup().get().getListView();
		// The tests address rows by position 0 to 4, so this count and the row order are fixed.
		assertEquals(5, list.getAdapter().getCount());

		tap(0);
		assertFalse(PrefWnd.isEnabled(app));
		// Turning blocking off must not start the service.
		assertNull(shadowApp.getNextStartedService());
		tap(0);
		Intent started = shadowApp.getNextStartedService();
		assertEquals(BgSrvc.class.getName(), started.getComponent().getClassName());
		// The service is created from the started intent, so it is running when row 1 later stops
		// it.
		ServiceController<BgSrvc> srvc = Robolectric.buildService(BgSrvc.class, started).create();

		tap(1);
		assertFalse(PrefWnd.isBgServiceEnabled(app));
		assertEquals(BgSrvc.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
		// Destroying the service after the stop keeps the controller in step before row 1 turns it
		// on again.
		srvc.destroy();
		tap(1);
		assertEquals(BgSrvc.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void otherSwitchesAndRootModeLoggingTheFailedGrant() throws Exception {
		list = Robolectric.buildActivity(PrefWnd.class).setup().get().getListView();
		tap(2);
		tap(4);
		// Both start enabled, so one tap each turns them off.
		assertFalse(PrefWnd.isPromptEnabled(app) || PrefWnd.isDimBg(app));
		tap(3);
		assertTrue(PrefWnd.isRootAccessEnabled(app));
		// The grant result is logged asynchronously. This polls up to 50 times, 100 ms apart
		// (about 5 s), idling the looper each round.
		for (int i = 0; i < 50 && !AppLogger.readMainLog(app).contains("grant WSS: N"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		String log = AppLogger.readMainLog(app);
		// The whole log is the failure message, so a missing line can be seen.
		assertTrue(log, log.contains("failed to grant WSS") && log.contains("grant WSS: N"));
	}

	@Test
	public void levelIsSavedOnlyOnOk() {
		int saved = PrefWnd.getBgBlurLevel(app);
		// Cancel, OK, cancel: the first round shows nothing is saved, the OK round saves its
		// level, and the last round shows a later move is discarded while the OK level stays.
		for (int button : new int[] { R.id.cancel_button, R.id.ok_button, R.id.cancel_button }) {
			SetWndBgWnd w = Robolectric.buildActivity(SetWndBgWnd.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			SeekBar bar = (SeekBar) w.findViewById(R.id.bg_level);
			ColorDrawable shade = (ColorDrawable) w.findViewById(R.id.shader).getBackground();
			assertEquals(saved, bar.getProgress());
			assertEquals(saved, shade.getAlpha());
			// the user moves the bar (here with the arrow key): the shade follows at once
			bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
			int level = bar.getProgress();
			// This needs the stored level to be below the bar's maximum, or the key press cannot
			// raise it.
			assertTrue(level > saved);
			assertEquals(level, ((ColorDrawable) w.findViewById(R.id.shader).getBackground()).getAlpha());
			w.findViewById(button).performClick();
			assertTrue(w.isFinishing());
			if (button == R.id.ok_button) {
				saved = level;
			}
			// Each round opens a new window, so the next round's first checks also confirm that
			// the bar and shade start from the stored level.
			assertEquals(saved, PrefWnd.getBgBlurLevel(app));
		}
	}
}
