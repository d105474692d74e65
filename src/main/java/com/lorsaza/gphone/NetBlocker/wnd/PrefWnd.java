package com.lorsaza.gphone.NetBlocker.wnd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lorsaza.gphone.NetBlocker.R;

import unnamed.AdHolderBase;
import unnamed.BaseSherlockPreferenceActivity;
import unnamed.BgSrvcBroadcaster;
import unnamed.PermissionChecks;
import unnamed.PreferencesUtil;
import unnamed.SdkVersion;
import unnamed.WssGrantTask;

/**
 * The settings screen (res/xml/prefs.xml) and the static getters the rest of the app reads. The
 * screen and the getters share one preferences file, opened in multi-process mode so that the
 * service in the ":bg" process sees a change without a restart. Where two getters read one key,
 * both names are used by callers.
 */
public class PrefWnd extends BaseSherlockPreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String PREFS_NAME = "settings";
	private static final String KEY_ENABLE = "enable";
	private static final String KEY_BG_SERVICE = "bg_service";
	private static final String KEY_PROMPT = "prompt";
	private static final String KEY_ROOT_MODE = "root_mode";
	private static final String KEY_DIM_BG = "dim_bg";
	private static final String KEY_BG_BLUR_LEVEL = "bg_blur_level";
	private static final String KEY_ABOUT_AGREED_VER = "about_agreed_ver";
	private static final String KEY_WHATS_NEW_VER = "whats_new_ver";
	private static final String KEY_APP_VER = "app_ver";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The screen writes the same file the getters read.
		final PreferenceManager mgr = getPreferenceManager();
		mgr.setSharedPreferencesName(PREFS_NAME);
		mgr.setSharedPreferencesMode(Context.MODE_MULTI_PROCESS);
		addPreferencesFromResource(R.xml.prefs);
		mgr.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public AdHolderBase createDelegate() {
		return new AdHolderBase();
	}

	/**
	 * Runs after the new value is stored, so the getters already see it.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (KEY_ENABLE.equals(key) || KEY_BG_SERVICE.equals(key)) {
			// Command 1 starts the service when both settings are on; any other case stops it.
			BgSrvcBroadcaster.sendServiceCommand(this, isBlockerOn(this));
		} else if (KEY_ROOT_MODE.equals(key) && isRootModeOn(this)) {
			// The permission's name is hidden; when it does not decode the task gets no command
			// and logs the failed grant.
			final String perm = PermissionChecks.getWssPermission();
			final String cmd = (perm.length() == 0) ? null : "pm grant " + getPackageName() + " " + perm;
			// The task reads its arguments as a String[], so the array is passed as the varargs
			// array itself.
			new WssGrantTask(this).execute((Object[]) new String[] { cmd });
		}
	}

	private static SharedPreferences getPrefs(Context ctx) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
	}

	public static boolean isEnabled(Context ctx) {
		return getPrefs(ctx).getBoolean(KEY_ENABLE, true);
	}

	public static boolean isBlockerOn(Context ctx) {
		return isEnabled(ctx);
	}

	public static boolean isBgServiceEnabled(Context ctx) {
		return getPrefs(ctx).getBoolean(KEY_BG_SERVICE, true);
	}

	public static boolean isBgServiceOn(Context ctx) {
		return isBgServiceEnabled(ctx);
	}

	public static boolean isPromptEnabled(Context ctx) {
		return getPrefs(ctx).getBoolean(KEY_PROMPT, true);
	}

	public static boolean isRootAccessEnabled(Context ctx) {
		return getPrefs(ctx).getBoolean(KEY_ROOT_MODE, false);
	}

	public static boolean isRootModeOn(Context ctx) {
		return isRootAccessEnabled(ctx);
	}

	public static boolean isDimBg(Context ctx) {
		return getPrefs(ctx).getBoolean(KEY_DIM_BG, true);
	}

	/**
	 * The alpha (0-255) of the dark shade over the blurred background.
	 */
	public static int getBgBlurLevel(Context ctx) {
		return getPrefs(ctx).getInt(KEY_BG_BLUR_LEVEL, 128);
	}

	public static void setBgBlurLevel(Context ctx, int level) {
		PreferencesUtil.applyOrCommit(getPrefs(ctx).edit().putInt(KEY_BG_BLUR_LEVEL, level));
	}

	/**
	 * The version code whose about page was agreed to; 0 means never.
	 */
	public static int getAboutAgreedVersion(Context ctx) {
		return getPrefs(ctx).getInt(KEY_ABOUT_AGREED_VER, 0);
	}

	public static void setAboutAgreedVersion(Context ctx, int versionCode) {
		PreferencesUtil.applyOrCommit(getPrefs(ctx).edit().putInt(KEY_ABOUT_AGREED_VER, versionCode));
	}

	/**
	 * The installed package's versionCode, 0 if the package cannot be read.
	 */
	public static int getAppVersionCode(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * True until the what's-new page has been shown for the installed version.
	 */
	public static boolean shouldShowWhatsNew(Context ctx) {
		return getPrefs(ctx).getInt(KEY_WHATS_NEW_VER, 0) != getAppVersionCode(ctx);
	}

	public static void markWhatsNewShown(Context ctx) {
		PreferencesUtil.applyOrCommit(getPrefs(ctx).edit().putInt(KEY_WHATS_NEW_VER, getAppVersionCode(ctx)));
	}

	/**
	 * True when the stored version is older than the installed one (a new install included).
	 */
	public static boolean needsUpgrade(Context ctx) {
		return getPrefs(ctx).getInt(KEY_APP_VER, 0) < getAppVersionCode(ctx);
	}

	public static void upgrade(Context ctx) {
		PreferencesUtil.applyOrCommit(getPrefs(ctx).edit().putInt(KEY_APP_VER, getAppVersionCode(ctx)));
	}

	public static boolean hasNativeAnimator() {
		return SdkVersion.getSdkInt() >= 11;
	}
}
