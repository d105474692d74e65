/*
 * Activity that shows a bundled HTML page in a web view: the about page, the what's new page or
 * the description. The static starters pass the page number in the "sp" extra. onCreate picks the
 * asset from that number. Back walks the page history before closing, and onDestroy tears the web
 * view down.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.base.widget.blNoLeakWebView;
import com.actionbarsherlock.app.ActionBar;

import unnamed.AdBanner;
import unnamed.BaseWndActivity;

public class AboutWnd extends BaseWndActivity {
	private blNoLeakWebView WebView;
	private ViewGroup WebViewContainer;

	public static void show(Activity host) {
		start(host, 0, Integer.MIN_VALUE);
	}

	public static void showDescription(Activity host) {
		start(host, 2, Integer.MIN_VALUE);
	}

	/**
	 * Integer.MIN_VALUE as requestCode means a plain startActivity, and any other value starts for
	 * result. Page 0 is left out of the intent, and onCreate reads a missing extra as 0.
	 */
	public static void start(Activity act, int page, int requestCode) {
		Intent intent = new Intent(act, AboutWnd.class);
		if (page != 0) {
			intent.putExtra("sp", page);
		}
		if (Integer.MIN_VALUE == requestCode) {
			act.startActivity(intent);
		} else {
			act.startActivityForResult(intent, requestCode);
		}
		BaseWndActivity.onWndStarted(act);
	}

	@Override
	public void finish() {
		super.finish();
		BaseWndActivity.onWndFinished(this);
	}
	
	@Override
	public final String getScreenPath() {
		return "/About";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar ab = getSupportActionBar();
		ab.hide();
		setContentView(R.layout.about_wnd);

		// 0: about page, 1: what's new, 2: description
		int page = 0;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			page = bundle.getInt("sp", 0);
		}

		WebViewContainer = (ViewGroup) findViewById(R.id.web_view_container);
		WebView = (blNoLeakWebView) findViewById(R.id.web_view);
		WebView.setBackgroundColor(0);
		WebSettings Settings = WebView.getSettings();
		Settings.setJavaScriptEnabled(true);

		// Pages 0 and 2 load from the en/ asset folder, while page 1 loads whats_new.htm from the
		// asset root and records that it was shown.
		String html = "file:///android_asset/" + "en/";
		if (page == 1) {
			html = "file:///android_asset/whats_new.htm";
			PrefWnd.markWhatsNewShown(this);
		} else if (page == 2) {
			html += "desc.htm";
		} else {
			html += "about.htm";
		}
		WebView.loadUrl(html);

		AdBanner.hideAds(this);
	}

	@Override
	public void onDestroy() {
		// Any failure during teardown is ignored so the fields are still cleared and
		// super.onDestroy still runs.
		try {
			WebViewContainer.removeAllViews();
			WebView.setWebViewClient(null);
			WebView.clearView();
			WebView.freeMemory();
			WebView.destroy();
		} catch (Throwable e) {
		}
		WebViewContainer = null;
		WebView = null;
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is consumed on ACTION_DOWN: it steps back through the page history and
		// closes the window only when there is none.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (WebView.canGoBack()) {
				WebView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
