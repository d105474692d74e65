/*
 * Opens the per-app settings screen for a package name passed in the launch intent. onCreate looks
 * the package up in BlockerManager: a known app is used through entry.copy(), and an unknown one
 * gets a new AppInfo with both flags false. It then sets the action bar title and icon, blurs the
 * background from a bitmap icon, attaches BlockCheckBoxListener and hides ads. getAppEntry exposes
 * the entry being edited.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorsaza.gphone.NetBlocker.R;
import com.actionbarsherlock.app.ActionBar;

import unnamed.AppInfo;
import unnamed.BlockerManager;
import unnamed.AdBanner;
import unnamed.IconBitmapCache;
import unnamed.BlockCheckBoxListener;
import unnamed.BaseWndActivity;

public class AppPrefWnd extends BaseWndActivity {
	private static final String TAG = AppPrefWnd.class.getSimpleName();
	private static final String EXTRA_PKG = AppPrefWnd.class.getName() + ".pkg";
	private AppInfo appEntry;

	public static void launch(final Context ctx, final String pkgName) {
		// A null or empty package name returns quietly without starting the screen.
		if (TextUtils.isEmpty(pkgName)) {
			return;
		}

		final Intent intent = new Intent(ctx, AppPrefWnd.class);
		intent.putExtra(EXTRA_PKG, pkgName);
		ctx.startActivity(intent);

		onWndStarted(ctx);
	}

	@Override
	public void finish() {
		super.finish();
		onWndFinished(this);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pref_wnd);

		AppInfo addEntry = null;
		final Intent intent = getIntent();
		final String packageName = intent.getStringExtra(EXTRA_PKG);
		// With no package extra the screen closes, and the return skips the rest of the setup.
		if (packageName == null) {
			finish();
			return;
		}
		final BlockerManager mgr = BlockerManager.getInstance(this);
		String strEventText;
		final AppInfo entry = mgr.findApp(packageName);
		if (entry == null) {
			addEntry = new AppInfo(packageName, false, false);
			strEventText = addEntry.getLabel(getPackageManager());
			appEntry = addEntry;
		} else {
			strEventText = entry.getLabel(getPackageManager());
			appEntry = entry.copy();
		}

		final Drawable icon = (Drawable)IconBitmapCache.getInstance().get(packageName);
		final ActionBar bar = getSupportActionBar();
		if (bar != null) {
			bar.setTitle(strEventText);
			if (icon != null) {
				bar.setIcon(icon);
			}
		}
		// The blur needs a BitmapDrawable icon and a blurBg from the base class; otherwise the
		// plain background stays.
		if ((icon != null) && (icon instanceof BitmapDrawable) && (blurBg != null)) {
			final BitmapDrawable bitmapDrawable = (BitmapDrawable)icon;
			blurBg.applyBlurToActivity(bitmapDrawable);
		}

		BlockCheckBoxListener.attach(this);
		AdBanner.hideAds(this);
	}

	@Override
	public final String getScreenPath() {
		return "/AppOps";
	}

	public static AppInfo getAppEntry(AppPrefWnd w) {
		return w.appEntry;
	}
}
