/*
 * Robolectric tests of the log window AppLogWnd. The window reads the main and bg logs off the
 * main thread and shows them under headers, scrolled to the end. Its email action builds a report
 * with the blocked apps, memory, package and referrer lines and sends it as an ACTION_SEND intent,
 * attaching the logs or putting them inline. The window's reads and report both run on
 * AsyncTaskCompat's serial executor, so holdWorker parks a job there to expose the in-between
 * state, and await idles the main looper until what the worker posted back has been applied.
 */
package com.lorsaza.gphone.NetBlocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorsaza.gphone.NetBlocker.wnd.AppLogWnd;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.AsyncTaskCompat;
import unnamed.BlockerManager;

@RunWith(RobolectricTestRunner.class)
public class AppLogWndTest {
	/**
	 * The Robolectric application; its files directory is where the test writes bg.log.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Idles the main looper until the condition holds (the app's tasks run on their own threads). */
	private static void await(java.util.concurrent.Callable<Boolean> cond) throws Exception {
		// Up to 500 rounds of about 10 ms, so roughly five seconds; the sleep gives the worker
		// thread time to run, and idling applies whatever it posted to the main looper.
		for (int i = 0; i < 500 && !cond.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Checked once more, so a condition that never held fails the test instead of returning
		// quietly.
		assertTrue(cond.call());
	}

	/** Keeps the app's serial task executor busy until the latch is opened. */
	private static CountDownLatch holdWorker() {
		// Opened by the caller; the 5-second timeout frees the executor even if a test fails
		// before counting down.
		final CountDownLatch gate = new CountDownLatch(1);
		// The executor is serial, so every job the window starts queues behind this one until the
		// gate opens.
		AsyncTaskCompat.serialExecutor.execute(() -> {
			try {
				gate.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
		});
		return gate;
	}

	@Test
	public void showsBothLogsUnderHeadersScrolledToEnd() throws Exception {
		final TextView text = (TextView) Robolectric.buildActivity(AppLogWnd.class).setup().get().findViewById(R.id.text);
		// The first window finds both logs empty; this waits until the posted read reaches the
		// view.
		await(() -> text.getText().toString().startsWith("main\n"));
		assertEquals("main\n===========\nNo log yet.\nbg\n===========\nNo log yet.", text.getText().toString());

		// Eighty lines make the text taller than the scroll panel, which the scroll checks below
		// depend on.
		for (int i = 0; i < 80; i++) {
			AppLogger.logMessage(app, "line " + i);
		}
		// bg.log is written by the ":bg" process; there is one process here, so the test writes it
		try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "bg.log"))) {
			out.write("bg entry\n".getBytes());
		}
		CountDownLatch gate = holdWorker(); // the log read waits, so "waiting" can be seen
		ActivityController<AppLogWnd> c = Robolectric.buildActivity(AppLogWnd.class).setup();
		AppLogWnd w = c.get();
		final TextView view = (TextView) w.findViewById(R.id.text);
		// The read is still queued behind the held worker, so only the placeholder is shown.
		assertEquals("Waiting…", view.getText().toString());
		gate.countDown();
		await(() -> view.getText().toString().startsWith("main\n"));
		String s = view.getText().toString();
		// (?s) lets .* cross lines; each main entry has two non-space fields before the level I,
		// the first and last of the 80 lines must appear, then the bg file exactly as written.
		assertTrue(s, s.matches("(?s)main\n===========\n\\S+ \\S+ I line 0\n.* I line 79\n\nbg\n===========\nbg entry\n"));
		// One second of looper time lets layout and the posted scroll to the end run.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		ScrollView sv = (ScrollView) w.findViewById(R.id.panel);
		assertTrue(view.getHeight() > sv.getHeight());
		sv.computeScroll(); // the step of the smooth scroll a drawn frame would take
		// At the end, scrollY equals the text view's bottom minus the panel height.
		assertEquals(view.getBottom() - sv.getHeight(), sv.getScrollY());
		// turned: the retained fragment shows its text again at once
		assertEquals(s, ((TextView) c.recreate().get().findViewById(R.id.text)).getText().toString());
	}

	/** Clicks the "email" action in the action bar. */
	private static void clickEmail(Activity a) {
		ArrayList<View> found = new ArrayList<View>();
		// Finds the action by its visible title, so a renamed title would break the lookup.
		a.getWindow().getDecorView().findViewsWithText(found, "Email log", View.FIND_VIEWS_WITH_TEXT);
		// performClick must report that a listener handled the click.
		assertTrue(found.get(0).performClick());
	}

	/** Clicks "email" and waits for the window's next started activity. */
	private Intent email(final Activity a) throws Exception {
		clickEmail(a);
		return sent(a);
	}

	private Intent sent(final Activity a) throws Exception {
		final Intent[] sent = new Intent[1];
		// getNextStartedActivity consumes the intent, so sent[0] keeps the first one found;
		// otherwise the final check inside await would ask again and get null.
		await(() -> sent[0] != null || (sent[0] = shadowOf(a).getNextStartedActivity()) != null);
		return sent[0];
	}

	private static String b64(byte[] b) {
		// Standard Base64 with padding, used to rebuild the expected pkg line.
		return java.util.Base64.getEncoder().encodeToString(b);
	}

	@Test
	public void emailSendsReportWithLogFileOrInline() throws Exception {
		BlockerManager bm = BlockerManager.getInstance(app);
		// The report lists these as 1:com.a and 2:com.b, showing the second and third AppInfo
		// arguments as the data and wifi flags.
		bm.save(new AppInfo("com.a", true, false));
		bm.save(new AppInfo("com.b", false, true));
		AppLogger.logMessage(app, "main entry");
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		// 3L << 29 is 1,610,612,736 bytes; divided by 1,073,741,824 that is 1.5, printed as
		// mem:1.5GB.
		mem.totalMem = 3L << 29;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
		// A fixed signature keeps the pkg line predictable.
		byte[] sig = { 1, 2, 3, 4, 5, 6, 7, 8 };
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(sig) };
		AppLogWnd w = Robolectric.buildActivity(AppLogWnd.class).setup().get();

		CountDownLatch gate = holdWorker();
		clickEmail(w);
		shadowOf(Looper.getMainLooper()).idle();
		// With the worker held, clicking and idling start nothing: the report is built on the
		// worker, not in the click.
		assertNull(shadowOf((Activity) w).getNextStartedActivity()); // the report is built on the worker
		gate.countDown();
		Intent i = sent(w);
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("text/plain", i.getType());
		String report = i.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(report, report.contains("\nblack apps\n=======================\n"
				+ "1:com.a, data:true, wifi:false$\n2:com.b, data:false, wifi:true$\n"));
		// The expected pkg value is the Base64 of the hex signature, "1" and the package name,
		// followed by the signature's own Base64 from its eighth character on.
		assertTrue(report, report.contains("mem:1.5GB$\npkg:" + b64(("0102030405060708" + "1" + app.getPackageName())
				.getBytes()) + b64(sig).substring(7) + "$\nreferrer:none$\n"));
		// When log.txt could be written, the logs travel only in the attachment.
		assertFalse(report.contains("=== main log ==="));
		// The attachment's Uri path names the written file.
		File f = new File(((Uri) i.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals("log.txt", f.getName());
		String log = new String(Files.readAllBytes(f.toPath()));
		assertTrue(log, log.matches("(?s)=== main log ===\n.* I main entry\n=== end of main log ===\n"
				+ "=== bg log ===\n=== end of bg log ===\n"));

		// log.txt can't be written: the logs go inline and nothing is attached
		assertTrue(f.delete() && f.mkdir());
		// With log.txt now a directory, writing it fails on this second send.
		i = email(w);
		report = i.getStringExtra(Intent.EXTRA_TEXT);
		assertEquals("text/plain", i.getType());
		// No stream extra was put, so the lookup finds nothing.
		assertNull(i.getExtras().get(Intent.EXTRA_STREAM));
		assertTrue(report, report.matches("(?s).*\n=== main log ===\n.* I main entry\n=== end of main log ===\n"
				+ "=== bg log ===\n=== end of bg log ===\n\nPlease describe the problem: \n"));
	}

	@Test
	public void noEmailAppShowsErrorDialog() throws Exception {
		// Makes startActivity throw when nothing resolves the intent, which is how a device
		// without an email app is modelled.
		shadowOf(app).checkActivities(true);
		AppLogWnd w = Robolectric.buildActivity(AppLogWnd.class).setup().get();
		clickEmail(w);
		await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		TextView msg = (TextView) d.findViewById(android.R.id.message);
		assertEquals("No email app is installed to send the report.", msg.getText().toString());
		// The failed send leaves no started activity behind.
		assertNull(shadowOf((Activity) w).getNextStartedActivity());
	}

	@Test
	public void referrerBroadcastShowsInReport() throws Exception {
		// The percent-encoded value reads utm_source=google&utm_medium=cpc&utm_campaign=spring;
		// the report shortens it to s/google,m/cpc,c/spring.
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.putExtra("referrer", "utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_campaign%3Dspring"));
		// Idling delivers the broadcast so the referrer is stored before the window is opened.
		shadowOf(Looper.getMainLooper()).idle();
		String report = email(Robolectric.buildActivity(AppLogWnd.class).setup().get()).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(report, report.contains("referrer:s/google,m/cpc,c/spring$\n"));
	}
}
