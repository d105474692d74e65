package com.lorsaza.gphone.base.ga;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Receives the store's INSTALL_REFERRER broadcast and keeps the campaign's utm_source, utm_medium
 * and utm_campaign for the support report.
 */
public class blCampaignTrackingReceiver extends BroadcastReceiver {
	private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
	private static final String PREFS_NAME = "campaign";
	private static final String[] KEYS = { "utm_source", "utm_medium", "utm_campaign" };

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent == null || !ACTION_INSTALL_REFERRER.equals(intent.getAction())) {
			return;
		}
		String referrer = intent.getStringExtra("referrer");
		if (referrer == null) {
			return;
		}
		// The extra is a URL-encoded query string, e.g. "utm_source%3Dx%26utm_medium%3Dy".
		try {
			referrer = URLDecoder.decode(referrer, "UTF-8");
		} catch (final Exception ex) {
		}
		final HashMap<String, String> values = new HashMap<String, String>();
		for (final String pair : referrer.split("&")) {
			final int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
			}
		}
		// A new referrer replaces the whole stored campaign; keys it lacks are removed.
		final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		for (final String key : KEYS) {
			final String value = values.get(key);
			if (value == null) {
				editor.remove(key);
			} else {
				editor.putString(key, value);
			}
		}
		editor.commit();
	}

	/**
	 * The stored utm_* values, only the keys that were present; null when none is stored.
	 */
	public static HashMap<String, String> getCampaignInfo(final Context ctx) {
		final SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		HashMap<String, String> info = null;
		for (final String key : KEYS) {
			final String value = prefs.getString(key, null);
			if (value != null) {
				if (info == null) {
					info = new HashMap<String, String>();
				}
				info.put(key, value);
			}
		}
		return info;
	}
}
