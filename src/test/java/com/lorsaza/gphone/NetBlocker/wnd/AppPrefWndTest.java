/*
 * Robolectric tests that open AppPrefWnd through its launch helper from a plain host activity,
 * then check its title, icons and two block checkboxes, and check that ticking them edits the
 * block list a separately built BlockerManager reads. Before each test, setUp clears the
 * BlockerManager singleton by reflection and builds a fresh resumed host. The open helper turns
 * the intent the host started into a set-up window and lets the main looper run for 3 s. The
 * second test covers an empty package, a missing extra and a package that is not installed.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorsaza.gphone.NetBlocker.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppInfo;
import unnamed.BlockerManager;
import unnamed.IconBitmapCache;

/**
 * AppPrefWnd: what to block for one app, opened as the app lists open it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppPrefWndTest {
	private static final String PKG = "com.example.game";
	private Context app;
	private Activity host;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The block list singleton outlives a test; each test starts from its own app.
		Field f = BlockerManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		// For a static field the first argument to set is ignored, so this nulls the shared
		// instance and the next getInstance builds a new one.
		f.set(null, null);
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Launches the window for pkg from a list window and returns it set up, or null if nothing started. */
	private AppPrefWnd open(String pkg) {
		AppPrefWnd.launch(host, pkg);
		// Taking the started intent also removes it from the host's queue, so a second open sees
		// only its own launch.
		Intent intent = shadowOf(host).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		AppPrefWnd w = Robolectric.buildActivity(AppPrefWnd.class, intent).setup().get();
		// Lets work the window posts to the main looper, with delays of up to 3 s, finish before
		// anything is asserted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return w;
	}

	@Test
	public void tickingTheBoxesEditsTheBlockListTheServiceReads() throws Exception {
		PackageInfo pi = new PackageInfo();
		pi.packageName = PKG;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = PKG;
		pi.applicationInfo.nonLocalizedLabel = "Game";
		// The title assertion later relies on this label, "Game", being the installed label.
		shadowOf(app.getPackageManager()).installPackage(pi);
		Bitmap red = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		BitmapDrawable icon = new BitmapDrawable(app.getResources(), red);
		// as the list's icon loader leaves it
		IconBitmapCache.getInstance().put(PKG, icon);
		// The service runs in its own process, with its own BlockerManager loaded before the edit.
		Constructor<BlockerManager> c = BlockerManager.class.getDeclaredConstructor(Context.class);
		c.setAccessible(true);
		// A second BlockerManager built through the constructor, apart from the singleton, so the
		// assertions show the edits reach an instance loaded before them.
		BlockerManager service = c.newInstance(app);
		assertNull(service.findApp(PKG));
		// A one-element array lets the anonymous receiver count broadcasts, since it can only
		// capture effectively final locals.
		final int[] changes = new int[1];
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				changes[0]++;
			}
		}, new IntentFilter(BlockerManager.ACTION_CHANGED));

		AppPrefWnd w = open(PKG);
		assertEquals("Game", w.getSupportActionBar().getTitle());
		// assertSame: the home icon must be the very drawable put in the icon cache, not a copy.
		assertSame(icon, ((ImageView) w.findViewById(android.R.id.home)).getDrawable());
		BitmapDrawable bg = (BitmapDrawable) ((ImageView) w.findViewById(R.id.icon1)).getDrawable();
		// Checks the pixel at 48,48, the centre of the 96-pixel image, so the background shows the
		// red icon.
		assertEquals(Color.RED, bg.getBitmap().getPixel(bg.getBitmap().getWidth() / 2, bg.getBitmap().getHeight() / 2));
		CheckBox data = (CheckBox) w.findViewById(R.id.block_data);
		CheckBox wifi = (CheckBox) w.findViewById(R.id.block_wifi);
		assertFalse(data.isChecked() || wifi.isChecked());
		data.performClick();
		AppInfo seen = service.findApp(PKG);
		assertTrue(seen.blockData);
		assertFalse(seen.blockWifi);
		wifi.performClick();
		assertTrue(service.findApp(PKG).blockWifi);
		// LocalBroadcastManager delivers through the main looper, so the count is only current
		// after idling.
		shadowOf(Looper.getMainLooper()).idle();
		// One ACTION_CHANGED for each of the two clicks.
		assertEquals(2, changes[0]);

		// Opened again, the boxes show the list; unticking both removes the app.
		w = open(PKG);
		data = (CheckBox) w.findViewById(R.id.block_data);
		wifi = (CheckBox) w.findViewById(R.id.block_wifi);
		assertTrue(data.isChecked() && wifi.isChecked());
		data.performClick();
		assertFalse(service.findApp(PKG).blockData);
		wifi.performClick();
		// With both boxes clear, the app is dropped from the list, not kept with both flags false.
		assertNull(service.findApp(PKG));
		assertFalse(BlockerManager.getInstance(app).hasBlockedApps());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, changes[0]);
	}

	@Test
	public void emptyPackageMissingExtraAndUninstalledPackage() {
		assertNull(open(""));
		// Built with no intent extra at all, the window must finish itself during setup.
		assertTrue(Robolectric.buildActivity(AppPrefWnd.class).setup().get().isFinishing());
		AppPrefWnd w = open("com.example.gone");
		// When the package is not installed, the title falls back to the package name.
		assertEquals("com.example.gone", w.getSupportActionBar().getTitle());
		assertFalse(((CheckBox) w.findViewById(R.id.block_data)).isChecked());
	}
}
