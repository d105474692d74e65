/*
 * Opens one window under Robolectric and prints what it shows, for looking at a screen without a
 * device. The class is looked up by its simple name in the wnd package; after setup and one idle
 * of the main looper, the action-bar title, the text of each non-empty text view reached through
 * visible parents, and a showing dialog's views are appended in view order and printed. Only
 * MainWnd gets an extra check, that its notice dialog is up.
 */
package com.lorsaza.gphone.NetBlocker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: Robolectric creates the application CoreApp from the manifest, then this
 * starts the window named by -Dwnd (MainWnd by default) and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWindowTest {
	@Test
	public void start() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CoreApp);
		String name = System.getProperty("wnd", "MainWnd");
		// asSubclass throws ClassCastException at once when the named class is not an Activity.
		Class<? extends Activity> cls = Class.forName("com.lorsaza.gphone.NetBlocker.wnd." + name)
				.asSubclass(Activity.class);
		Activity act = Robolectric.buildActivity(cls).setup().get();
		// Idling runs what onCreate posted, such as a dialog, before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder sb = new StringBuilder("== " + name + " ==\n");
		if (act instanceof SherlockFragmentActivity
				&& ((SherlockFragmentActivity) act).getSupportActionBar() != null) {
			sb.append("[action bar] ").append(((SherlockFragmentActivity) act).getSupportActionBar().getTitle()).append('\n');
		}
		print(act.getWindow().getDecorView(), sb);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog is dumped only while it is still showing.
		if (dialog != null && dialog.isShowing()) {
			sb.append("[dialog]\n");
			print(dialog.getWindow().getDecorView(), sb);
		}
		System.out.println(sb);
		assertNotNull(act.getWindow());
		if ("MainWnd".equals(name)) {
			// past the expiry date an unregistered user gets the notice and nothing else
			assertTrue(dialog != null && dialog.isShowing());
		}
	}

	/**
	 * Depth-first, parent before children; an invisible or gone view hides its whole subtree, as
	 * it would on screen.
	 */
	static void print(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			if (v instanceof CompoundButton) {
				// A check box or switch gets an [x] or [ ] mark before its label.
				sb.append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ");
			}
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), sb);
			}
		}
	}
}
