package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView built on the application context, so the web view (which can outlive its window)
 * never holds the activity it was inflated in.
 */
public class blNoLeakWebView extends WebView {
	public blNoLeakWebView(Context context) {
		super(context.getApplicationContext());
	}

	public blNoLeakWebView(Context context, AttributeSet attrs) {
		super(context.getApplicationContext(), attrs);
	}

	public blNoLeakWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context.getApplicationContext(), attrs, defStyle);
	}
}
