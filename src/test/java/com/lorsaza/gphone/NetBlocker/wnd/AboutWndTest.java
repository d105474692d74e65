package com.lorsaza.gphone.NetBlocker.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lorsaza.gphone.NetBlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * AboutWnd as its three starters open it: the page each loads, what's new recorded, back.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutWndTest {
	private static final String ASSETS = "file:///android_asset/";
	private Activity host;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Opens the AboutWnd the host just started; its action bar is hidden. */
	private AboutWnd open() {
		AboutWnd w = Robolectric.buildActivity(AboutWnd.class, shadowOf(host).getNextStartedActivity())
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(w.getSupportActionBar().isShowing());
		return w;
	}

	/** The page's URL, checked to name an asset that exists. */
	private static String page(AboutWnd w) throws Exception {
		String url = shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl();
		w.getAssets().open(url.substring(ASSETS.length())).close();
		return url.substring(ASSETS.length());
	}

	@Test
	public void pagesAndWhatsNewRecorded() throws Exception {
		AboutWnd.show(host);
		assertEquals("en/about.htm", page(open()));
		AboutWnd.showDescription(host);
		assertEquals("en/desc.htm", page(open()));

		assertTrue(PrefWnd.shouldShowWhatsNew(host));
		AboutWnd.start(host, 1, 100);
		assertEquals("whats_new.htm", page(open()));
		assertFalse(PrefWnd.shouldShowWhatsNew(host));
	}

	@Test
	public void backStepsThroughHistoryThenCloses() {
		AboutWnd.show(host);
		AboutWnd w = open();
		WebView v = (WebView) w.findViewById(R.id.web_view);
		// The page shown, then a page it led to.
		shadowOf(v).pushEntryToHistory(ASSETS + "en/about.htm");
		shadowOf(v).pushEntryToHistory(ASSETS + "en/desc.htm");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		w.dispatchKeyEvent(back);
		assertFalse(w.isFinishing());
		assertEquals(1, shadowOf(v).getGoBackInvocations());
		w.dispatchKeyEvent(back);
		assertTrue(w.isFinishing());
	}
}
