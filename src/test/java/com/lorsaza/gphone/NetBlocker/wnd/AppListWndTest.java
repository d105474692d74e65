/*
 * Robolectric tests of AppListWnd, a pager of four app lists: every launchable app, then apps
 * blocking both nets, only data and only Wi-Fi. install fakes packages and launcher entries in the
 * shadow package manager, open builds the window and settle lets its loader and icon threads
 * finish alongside the main looper. list and rows read a page's ListView by fragment class. setUp
 * clears the BlockerManager singleton before each test so a fresh instance is built; the tests
 * also cover navigation, pull to refresh, auto-select from the last top apps, the blurred icon
 * background, the drawer and the one-time tutorial.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.lorsaza.gphone.NetBlocker.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppInfo;
import unnamed.AppListFragment;
import unnamed.AppLogger;
import unnamed.BlockerManager;
import unnamed.BothBlockedAppListFragment;
import unnamed.MobileDataAppListFragment;
import unnamed.WifiAppListFragment;

/** The app list window as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class AppListWndTest {
	/**
	 * Fragment classes in tab order, pages 0 to 3, used to find a page's fragment by type.
	 */
	private static final Class<?>[] PAGES = {AppListFragment.class, BothBlockedAppListFragment.class,
			MobileDataAppListFragment.class, WifiAppListFragment.class};
	/**
	 * The log line written when a pull arrives while the list is still loading.
	 */
	private static final String IGNORED = "Refresh: loaders is running, ignored!";
	private Context ctx;
	private ShadowPackageManager spm;

	@Before
	public void setUp() throws Exception {
		// Nulls the cached singleton so getInstance builds a new one for this test.
		Field f = BlockerManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		ctx = RuntimeEnvironment.getApplication();
		spm = shadowOf(ctx.getPackageManager());
	}

	/** Installs apps with a one-colour icon each; all but com.b have a launcher entry. */
	private void install(String... pkgLabel) {
		// Arguments come in pairs, package then label; an odd count would read past the end at i +
		// 1.
		for (int i = 0; i < pkgLabel.length; i += 2) {
			PackageInfo pi = new PackageInfo();
			pi.packageName = pkgLabel[i];
			pi.applicationInfo = new ApplicationInfo();
			pi.applicationInfo.packageName = pkgLabel[i];
			pi.applicationInfo.nonLocalizedLabel = pkgLabel[i + 1];
			spm.installPackage(pi);
			Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			// A solid colour from the label's hash with alpha forced opaque, so icons differ and
			// one pixel identifies the app.
			icon.eraseColor(0xff000000 | pkgLabel[i + 1].hashCode());
			spm.setApplicationIcon(pi.packageName, new BitmapDrawable(ctx.getResources(), icon));
			// com.b gets no launcher entry: it never shows on the ALL page, yet can still show on
			// the blocked pages.
			if (!pi.packageName.equals("com.b")) {
				ResolveInfo ri = new ResolveInfo();
				ri.activityInfo = new ActivityInfo();
				ri.activityInfo.packageName = pi.packageName;
				ri.activityInfo.name = pi.packageName + ".Main";
				ri.activityInfo.applicationInfo = pi.applicationInfo;
				// Every entry is added under the same launcher intent, building one list of
				// resolvers.
				spm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
			}
		}
	}

	private void installDefault() {
		// Mixed-case labels (Alpha, mike, zeta) expose whether sorting ignores case.
		install("com.z", "zeta", "com.a", "Alpha", "com.b", "Bravo", "com.m", "mike");
	}

	private static AppListWnd open(Intent intent) {
		AppListWnd w = Robolectric.buildActivity(AppListWnd.class, intent).setup().get();
		settle(w);
		return w;
	}

	/** Lets the loader and icon threads finish, runs what they post and draws frames (drawer slides). */
	private static void settle(AppListWnd w) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// 25 rounds of 20 ms real sleep and 100 ms of looper time, 2.5 seconds in all, let
		// background threads post and animations finish.
		for (int i = 0; i < 25; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			w.getWindow().getDecorView().draw(canvas);
		}
	}

	private static ListView list(AppListWnd w, int page) {
		// Returns null when the page's fragment does not exist yet, such as a page the pager has
		// not built.
		for (Fragment f : w.getSupportFragmentManager().getFragments()) {
			if (PAGES[page].isInstance(f)) {
				return ((ListFragment) f).getListView();
			}
		}
		return null;
	}

	/** The labels of the rows shown on a page. */
	private static List<String> rows(AppListWnd w, int page) {
		ListView lv = list(w, page);
		List<String> labels = new ArrayList<String>();
		// Only rows that have a view, the laid-out ones, are counted.
		for (int i = 0; i < lv.getChildCount(); i++) {
			labels.add(((TextView) lv.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
		}
		return labels;
	}

	private static String total(AppListWnd w) {
		// The count in the action bar's custom view, which follows the current page.
		return ((TextView) w.getSupportActionBar().getCustomView().findViewById(R.id.total)).getText().toString();
	}

	private static void select(AppListWnd w, int page) {
		((ViewPager) w.findViewById(R.id.pager)).setCurrentItem(page);
		settle(w);
	}

	private Object icon(String pkg) throws Exception {
		return ctx.getPackageManager().getApplicationIcon(pkg);
	}

	@Test
	public void listsLaunchableAppsSortedAndTapOpensPrefs() throws Exception {
		installDefault();
		AppListWnd w = open(new Intent());
		ViewGroup tabs = (ViewGroup) ((ViewGroup) w.findViewById(R.id.pager_title)).getChildAt(0);
		for (int i = 0; i < 4; i++) {
			assertEquals(new String[] {"ALL", "NO NET", "NO DATA", "NO WIFI"}[i], ((TextView) tabs.getChildAt(i)).getText());
		}
		// Sorted ignoring case; NetBlocker is this app through its own launcher activity, and
		// Bravo is absent because it has no launcher entry.
		assertEquals(Arrays.asList("Alpha", "mike", "NetBlocker", "zeta"), rows(w, 0));
		assertEquals("4", total(w));
		ListView lv = list(w, 0);
		// The row holds the very drawable the package manager returns.
		assertSame(icon("com.z"), ((ImageView) lv.getChildAt(3).findViewById(android.R.id.icon)).getDrawable());
		// Row 3 is zeta, so the tap must open com.z.
		lv.performItemClick(lv.getChildAt(3), 3, 3);
		Intent next = shadowOf(w).getNextStartedActivity();
		assertEquals(AppPrefWnd.class.getName(), next.getComponent().getClassName());
		// The package travels in an extra keyed by AppPrefWnd's class name plus ".pkg".
		assertEquals("com.z", next.getStringExtra(AppPrefWnd.class.getName() + ".pkg"));
	}

	@Test
	public void blockedTabsListTheirKindAndEmptyListSaysSo() {
		// Removing MainWnd's launcher filter leaves no launchable app, not even this one, so the
		// empty view shows.
		spm.clearIntentFilterForActivity(new ComponentName(ctx, MainWnd.class));
		AppListWnd w = open(new Intent());
		View empty = list(w, 0).getEmptyView();
		assertTrue(empty.isShown());
		assertEquals(ctx.getString(R.string.no_app_installed), ((TextView) empty).getText().toString());
		assertEquals("0", total(w));

		installDefault();
		BlockerManager bm = BlockerManager.getInstance(ctx);
		// Flags as (data, wifi): com.z and com.b both, com.a data only, com.m Wi-Fi only.
		bm.save(new AppInfo("com.z", true, true));
		bm.save(new AppInfo("com.a", true, false));
		bm.save(new AppInfo("com.b", true, true));
		bm.save(new AppInfo("com.m", false, true));
		w = open(new Intent());
		// Expected rows for pages 1 to 3; zeta before Bravo shows these pages are not sorted by
		// label as page 0 is.
		String[][] want = {{"zeta", "Bravo"}, {"Alpha"}, {"mike"}};
		for (int p = 1; p <= 3; p++) {
			select(w, p);
			assertEquals(Arrays.asList(want[p - 1]), rows(w, p));
			assertEquals(Integer.toString(want[p - 1].length), total(w));
		}
		select(w, 2);
		// Saving com.m as data-only moves it from NO WIFI to NO DATA; the shown page reloads
		// without a pull.
		bm.save(new AppInfo("com.m", true, false));
		settle(w);
		assertEquals(Arrays.asList("Alpha", "mike"), rows(w, 2));
		assertEquals("2", total(w));
		select(w, 0);
		// Three on ALL: Alpha, mike and zeta, since com.b has no launcher entry and this app lost
		// its own.
		assertEquals("3", total(w));
	}

	@Test
	public void pagerAndListNavigationFollowEachOther() {
		AppListWnd w = open(new Intent());
		ActionBar ab = w.getSupportActionBar();
		// what onCreate does when bool show_pager_title is false
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		ViewPager pager = (ViewPager) w.findViewById(R.id.pager);
		select(w, 2);
		// Paging moves the list navigation's selection too.
		assertEquals(2, ab.getSelectedNavigationIndex());
		ab.setSelectedNavigationItem(3);
		settle(w);
		// Choosing in the list navigation moves the pager, and its selection stays in step.
		assertEquals(3, pager.getCurrentItem());
		assertEquals(3, ab.getSelectedNavigationIndex());
		// Calling the navigation callback directly has the same effect.
		w.onNavigationItemSelected(1, 1);
		settle(w);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, ab.getSelectedNavigationIndex());
	}

	@Test
	public void stateSavesWhileAPageHasNoView() {
		ActivityController<AppListWnd> c = Robolectric.buildActivity(AppListWnd.class, new Intent()).setup();
		settle(c.get());
		FragmentManager fm = c.get().getSupportFragmentManager();
		for (Fragment f : fm.getFragments()) {
			if (PAGES[3].isInstance(f)) {
				// Detaching keeps the fragment but destroys its view; saving state must not fail
				// then, and the test passes if nothing throws.
				fm.beginTransaction().detach(f).commit();
			}
		}
		fm.executePendingTransactions();
		c.saveInstanceState(new Bundle());
	}

	@Test
	public void pullReloadsPullDuringLoadIgnoredAndBlockListChangeReloads() {
		installDefault();
		AppListWnd w = open(new Intent());
		// Charlie arrives after the first load, so only a reload shows it.
		install("com.c", "Charlie");
		View v = list(w, 0);
		// Walks up from the list to the SwipeRefreshLayout that holds it.
		while (!(v instanceof SwipeRefreshLayout)) {
			v = (View) v.getParent();
		}
		SwipeRefreshLayout layout = (SwipeRefreshLayout) v;
		// The first pull starts a reload and shows the spinner.
		pull(layout);
		assertTrue(layout.isRefreshing());
		// String.valueOf makes a null log into text so contains can be called.
		assertFalse(String.valueOf(AppLogger.readMainLog(ctx)).contains(IGNORED));
		// A second pull while loading is ignored and logged.
		pull(layout);
		assertTrue(AppLogger.readMainLog(ctx).contains(IGNORED));
		settle(w);
		assertEquals(Arrays.asList("Alpha", "Charlie", "mike", "NetBlocker", "zeta"), rows(w, 0));
		assertEquals("5", total(w));
		assertFalse(layout.isRefreshing());

		install("com.d", "delta");
		// Saving a block entry reloads the list, which picks up delta with it.
		BlockerManager.getInstance(ctx).save(new AppInfo("com.d", true, false));
		settle(w);
		assertEquals(Arrays.asList("Alpha", "Charlie", "delta", "mike", "NetBlocker", "zeta"), rows(w, 0));
	}

	private static void pull(View layout) {
		long t = SystemClock.uptimeMillis();
		// Down at y = 50, moves to 150 and 400, up at 400: a 350-pixel downward drag, which the
		// assertion after it shows starts a refresh.
		int[][] moves = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 150},
				{MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
		for (int[] m : moves) {
			// Every event uses the same time and x = 100, so the drag is straight down.
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
		}
	}

	@Test
	public void autoSelectScrollsToNewestLastTopAppThatIsNotThisApp() {
		installDefault();
		install("com.d", "delta", "com.e", "Echo", "com.f", "fox", "com.g", "golf", "com.h", "hotel");
		Intent auto = new Intent().putExtra(AppListFragment.autoSelectExtra, true);
		String self = "\"" + ctx.getPackageName() + "\"";
		// History lists run oldest first; the first expects com.m, the newest entry that is not
		// this app, and the second, holding only this app, falls to com.a, the first row.
		String[] history = {"[\"com.e\",\"com.m\"," + self + "]", "[" + self + "]"};
		String[] want = {"com.m", "com.a"};
		for (int i = 0; i < 2; i++) {
			ctx.getSharedPreferences("last_top", Context.MODE_MULTI_PROCESS).edit()
					.putString("lta", history[i]).commit();
			ListView lv = list(open(auto), 0);
			// Adapter items are package names.
			assertEquals(want[i], lv.getAdapter().getItem(lv.getSelectedItemPosition()));
		}
	}

	@Test
	public void scrollStopShowsBlurredIconOfFirstHalfVisibleRow() throws Exception {
		// Eight apps plus this one make the list longer than the screen, so it can scroll.
		install("com.d", "delta", "com.e", "Echo", "com.f", "fox", "com.g", "golf", "com.h", "hotel",
				"com.i", "india", "com.j", "juliet", "com.k", "kilo");
		// Blur level 100 shows up as the shader's alpha.
		PrefWnd.setBgBlurLevel(ctx, 100);
		AppListWnd w = open(new Intent());
		ListView lv = list(w, 0);
		lv.setSelection(3);
		settle(w);
		// Sends the idle state straight to the window's scroll listener, as a finished scroll
		// would.
		shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle(w);
		View bg = w.findViewById(R.id.blur_bg);
		// In label order delta, Echo, fox, golf, setSelection(3) puts golf, com.g, at the top.
		int shown = ((BitmapDrawable) icon("com.g")).getBitmap().getPixel(24, 24);
		ImageView front = (ImageView) bg.findViewById(R.id.icon1);
		// Two icon views alternate; the check uses whichever is shown.
		if (!front.isShown()) {
			front = (ImageView) bg.findViewById(R.id.icon2);
		}
		Bitmap b = ((BitmapDrawable) front.getDrawable()).getBitmap();
		// The icon is one colour, so its centre pixel stays the same after blurring.
		assertEquals(shown, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
		assertEquals(100, ((android.graphics.drawable.ColorDrawable) bg.findViewById(R.id.shader).getBackground()).getAlpha());
	}

	@Test
	public void drawerOpensFromHomeAndItemsOpenTheirWindows() {
		String dataUsage = "com.android.settings.Settings$DataUsageSummaryActivity";
		// Gives the sixth drawer item, the system data usage screen, an activity to start.
		spm.addActivityIfNotPresent(new ComponentName("com.android.settings", dataUsage));
		AppListWnd w = open(new Intent());
		DrawerLayout drawer = (DrawerLayout) w.findViewById(R.id.drawer_layout);
		ListView items = (ListView) w.findViewById(R.id.left_drawer);
		String[] want = {PrefWnd.class.getName(), SetWndBgWnd.class.getName(), AppLogWnd.class.getName(),
				AboutWnd.class.getName(), AboutWnd.class.getName(), dataUsage};
		assertEquals(want.length, items.getCount());
		for (int i = 0; i < want.length; i++) {
			// Home opens the drawer, which hides the action bar's custom view.
			shadowOf(w).clickMenuItem(android.R.id.home);
			settle(w);
			assertTrue(drawer.isDrawerOpen(items));
			assertFalse(w.getSupportActionBar().getCustomView().isShown());
			items.performItemClick(null, i, i);
			settle(w);
			assertFalse(drawer.isDrawerOpen(items));
			Intent next = shadowOf(w).getNextStartedActivity();
			assertEquals(want[i], next.getComponent().getClassName());
			// Items 3 and 4 both open AboutWnd; only item 4 sends sp = 2, the rest none or 0.
			assertEquals(i == 4 ? 2 : 0, next.getIntExtra("sp", 0));
		}
	}

	@Test
	public void tutorialShowsSideMenuThenAppListOnlyOnce() {
		AppListWnd w = open(new Intent());
		// Two showcases, Side menu then App list, each dismissed by its button.
		for (String step : new String[] {"Side menu", "App list"}) {
			View decor = w.getWindow().getDecorView();
			assertEquals(step, ((TextView) decor.findViewById(R.id.showcase_title_text)).getText().toString());
			decor.findViewById(R.id.showcase_button).performClick();
			settle(w);
		}
		assertNull(w.getWindow().getDecorView().findViewById(R.id.showcase_title_text));
		w = open(new Intent());
		// Reopening shows no tutorial, so having finished it is kept.
		assertNull(w.getWindow().getDecorView().findViewById(R.id.showcase_title_text));
	}
}
