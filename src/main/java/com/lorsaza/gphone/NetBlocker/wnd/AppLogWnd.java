/*
 * Shows the app's log screen and builds the diagnostic report that goes out in support emails.
 * onCreate inflates the layout, keeps the text and scroll views that getLogView and getScrollView
 * hand out, shows AppLogFragment and hides ads, and the email menu item opens FeedbackHelper.
 * buildLogFile appends package, device, storage, root, permission, settings and blacklisted-app
 * details to a caller-supplied StringBuilder, then writes the main and background logs to a file.
 * sendLogEmail passes that text and file to an email app. The text and the file are linked: when
 * no file can be written, both logs are put into the text instead.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;
import com.lorsaza.gphone.base.ga.blCampaignTrackingReceiver;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AppInfo;
import unnamed.BlockerManager;
import unnamed.AppLogger;
import unnamed.AdBanner;
import unnamed.AdFreeState;
import unnamed.NetworkToggler;
import unnamed.PermissionChecks;
import unnamed.AppLogFragment;
import unnamed.FeedbackHelper;
import unnamed.BaseWndActivity;
import unnamed.MessageDialogFragment;
import unnamed.ProcessUtils;
import unnamed.RootUtil;
import unnamed.SystemPropertiesReader;
import unnamed.ApkBuildTime;
import unnamed.LayoutParamsCompat;
import unnamed.ExternalStorageUtil;
import unnamed.StorageUtils;
import unnamed.StringDecoder;
import unnamed.DeviceInfoUtils;
import unnamed.PlayServicesUtils;
import unnamed.SdkVersion;
import unnamed.FormatHolder;
import unnamed.ByteUtils;

public class AppLogWnd extends BaseWndActivity {
	private static final String TAG = AppLogWnd.class.getSimpleName() + ".at";
	private TextView logView;
	private ScrollView scrollView;

	/**
	 * Starts this screen and then calls onWndStarted; finish calls onWndFinished, so the two hooks
	 * bracket the screen's lifetime.
	 */
	public static void launch(final Context ctx) {
		final Intent intent = new Intent(ctx, AppLogWnd.class);
		ctx.startActivity(intent);

		onWndStarted(ctx);
	}

	@Override
	public void finish() {
		super.finish();

		onWndFinished(this);
	}

	@Override
	public final String getScreenPath() {
		return "/Log";
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_log_wnd);

		// The views are kept in fields so the static getters at the end can return them; they stay
		// null until onCreate has run.
		logView = (TextView)findViewTyped(R.id.text);
		scrollView = (ScrollView)findViewTyped(R.id.panel);

		// Placed after setContentView, so the layout is in place when the fragment is shown.
		AppLogFragment.show(this);
		AdBanner.hideAds(this);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.app_log_wnd, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean ret = true;
		// A menu press that arrives while the activity is not resumed is consumed by returning
		// true and does nothing, so FeedbackHelper never opens from a paused screen.
		if (!resumed) {
			return true;
		}

		switch (item.getItemId()) {
		case R.id.menu_email:
			FeedbackHelper.show(this);
			break;

		default:
			// Every item other than email goes to the base class, and its answer is returned as
			// is.
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	/**
	 * Appends the whole report to infoBuf and returns the log file that writeDebugLog wrote. It
	 * returns null when no file could be written, and in that case the logs are already inlined in
	 * infoBuf.
	 */
	public static File buildLogFile(final Context ctx, final StringBuilder infoBuf) {
		return writeDebugLog(ctx, infoBuf);
	}

	/**
	 * Sends the report by email as text/plain, attaching logFile when it is present; if no app
	 * handles ACTION_SEND, an error dialog is shown instead of crashing.
	 */
	public static void sendLogEmail(final Fragment frag, final String text,
			final File logFile) {
		// Strings and startActivity both go through the fragment's activity, so the fragment must
		// be attached when this is called.
		final Context ctx = frag.getActivity();
		final String appName = ctx.getString(R.string.app_name);
		final String mailSubject = appName + " log";
		try {
			final String[] to = { "support@example.com" };
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_EMAIL, to);
			intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
			intent.putExtra(Intent.EXTRA_TEXT, text);
			intent.setType("text/plain");
			if (logFile != null) {
				final Uri uri = Uri.fromFile(logFile);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		} catch (final ActivityNotFoundException ex) {
			MessageDialogFragment.show(frag, ctx.getString(R.string.bl_error),
					ctx.getString(R.string.bl_no_email_app));
		}
	}

	/**
	 * Builds the report in a fixed order: package info, system info, settings, blacklisted apps,
	 * then the two logs. Each entry has the form "key:value$\n". The method returns the written
	 * log file, or null after inlining the logs.
	 */
	private static File writeDebugLog(final Context ctx, final StringBuilder infoBuf) {
		File logFile = null;
		// The same prompt is also appended at the very end, so the user can write above or below
		// the data.
		infoBuf.append("Please describe the problem: \n");

		final String versionName = ctx.getString(R.string.app_version_name);
		final String versionCode = ctx.getString(R.string.app_version_code);
		infoBuf.append("\npackage info\n=======================\n");
		infoBuf.append("pkg:").append(ctx.getPackageName()).append("$\n");
		infoBuf.append("version:").append(versionName).append('(').append(versionCode).append(')').append("$\n");
		// Formats the APK build time with Locale.US, so the digits and the zone offset do not
		// change with the device language.
		infoBuf.append("build:").append(
			new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US).format(new Date(ApkBuildTime.getBuildTime(ctx)))).append("$\n");
		infoBuf.append("sys app:").append(DeviceInfoUtils.isSystemApp(ctx)).append("$\n");
		infoBuf.append("on SD:").append(SdkVersion.isInstalledOnSd(ctx)).append("$\n");
		final ActivityManager actManager = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		final long memSize = ProcessUtils.getTotalMemory(actManager);
		// scale the byte count to the largest unit that keeps it at least 1
		float size = memSize;
		String unit;
		// Worked example: 3221225472 bytes becomes 3145728 KB, then 3072 MB, then 3 GB, and the
		// chain stops there, so the entry reads "mem:3GB". Any count below 1024 keeps the unit
		// "B".
		if (size >= 1024.0f) {
			unit = "KB";
			size = (float)(size / 1024.0);
			if (size >= 1024.0f) {
				unit = "MB";
				size = (float)(size / 1024.0);
				if (size >= 1024.0f) {
					unit = "GB";
					size = (float)(size / 1024.0);
					if (size >= 1024.0f) {
						unit = "TB";
						size = (float)(size / 1024.0);
					}
				}
			}
		} else {
			unit = "B";
		}
		// A single "0.#" DecimalFormat is kept in FormatHolder and reused. It prints at most one
		// decimal and drops ".0": 3.0 prints "3", and 1.75 prints "1.8" under the default
		// half-even rounding.
		if (FormatHolder.sizeFormat == null) {
			FormatHolder.sizeFormat = new DecimalFormat("0.#");
		}
		final DecimalFormat sizeFormat = FormatHolder.sizeFormat;
		sizeFormat.setGroupingSize(3);
		infoBuf.append("mem:").append(sizeFormat.format((double)size) + unit).append("$\n");
		final byte[] appSig = DeviceInfoUtils.getSignature(ctx);
		String appSigBase64;
		// With no signature the entry is the literal "null". Otherwise it is the Base64 of (the
		// signature's hex string + version code + package name), followed by the last five
		// characters of the signature's own Base64.
		if (appSig == null) {
			appSigBase64 = "null";
		} else {
			appSigBase64 = ByteUtils.toBase64(appSig);
			String sigSrc = ByteUtils.toHexString(appSig) + versionCode + ctx.getPackageName();
			if (!TextUtils.isEmpty(sigSrc)) {
				sigSrc = ByteUtils.toBase64(sigSrc.getBytes());
			} else {
				sigSrc = null;
			}
			appSigBase64 = sigSrc + appSigBase64.substring(appSigBase64.length() - 5);
		}
		infoBuf.append("pkg:").append(appSigBase64).append("$\n");

		// Campaign parts are written as "s/", "m/" and "c/" prefixes, with commas only between the
		// parts present; a map holding only medium and campaign gives "m/x,c/y". With no map the
		// value is "none", and a map without these keys leaves it empty.
		infoBuf.append("referrer:");
		final HashMap<String, String> campaignInfo = blCampaignTrackingReceiver.getCampaignInfo(ctx);
		if (campaignInfo == null) {
			infoBuf.append("none");
		} else {
			boolean isFirst = true;
			final String source = campaignInfo.get("utm_source");
			if (source != null) {
				infoBuf.append("s/").append(source);
				isFirst = false;
			}
			final String medium = campaignInfo.get("utm_medium");
			if (medium != null) {
				if (!isFirst) {
					infoBuf.append(',');
				}
				infoBuf.append("m/").append(medium);
				isFirst = false;
			}
			final String campaign = campaignInfo.get("utm_campaign");
			if (campaign != null) {
				if (!isFirst) {
					infoBuf.append(',');
				}
				infoBuf.append("c/").append(campaign);
			}
		}
		infoBuf.append("$\n");
		DeviceInfoUtils.appendAppInfo(ctx, infoBuf);

		// When AdFreeState reports ad-free, a fixed line from StringDecoder replaces the "na:"
		// entry that carries SdkVersion.getNonProState.
		if (AdFreeState.getInstance().adFree) {
			infoBuf.append(StringDecoder.decode("UFJPIGxpY2Vuc2U6eWVz")).append("$\n");
		} else {
			infoBuf.append("na:").append(SdkVersion.getNonProState(ctx))
				.append("$\n");
		}

		final int ver = SdkVersion.getSdkInt();
		infoBuf.append("\nsystem info\n=======================\n");
		infoBuf.append("manufacture:").append(Build.MANUFACTURER).append("$\n");
		infoBuf.append("brand:").append(Build.BRAND).append("$\n");
		infoBuf.append("device:").append(Build.DEVICE).append("$\n");
		infoBuf.append("model:").append(Build.MODEL).append("$\n");
		infoBuf.append("product:").append(Build.PRODUCT).append("$\n");
		infoBuf.append("version.release:").append(Build.VERSION.RELEASE)
				.append("$\n");
		infoBuf.append("version.codename:").append(Build.VERSION.CODENAME)
				.append("$\n");
		infoBuf.append("build:").append(Build.DISPLAY).append("$\n");
		infoBuf.append("sdk_version:").append(ver).append("$\n");
		// Reads a system property and falls back to "not defined" when it is unset.
		infoBuf.append("vm:").append(SystemPropertiesReader.getWithDefault("persist.sys.dalvik.vm.lib", "not defined")).append("$\n");

		final Configuration config = ctx.getResources().getConfiguration();
		final Locale locale = config.locale;
		// Produces tags such as "lang:en-rGB". The "-r" part is added only when the country is
		// non-empty, and the whole line is left out when the configuration has no locale.
		if (locale != null) {
			final String country = locale.getCountry();
			infoBuf.append("lang:").append(locale.getLanguage());
			if (!TextUtils.isEmpty(country)) {
				infoBuf.append("-r").append(country);
			}
			infoBuf.append("$\n");
		}

		final File external = Environment.getExternalStorageDirectory();
		infoBuf.append("external storage path:").append(external.getPath()).append("$\n");
		final String mountState = Environment.getExternalStorageState();
		infoBuf.append("external storage mount:").append(mountState)
			.append("$\n");
		// Entries guarded by an SDK level are left out completely on older systems, not printed as
		// false.
		if (ver >= 9) {
			infoBuf.append("external storage removable:")
				.append(StorageUtils.isExternalStorageRemovable()).append("$\n");
		}
		if (ver >= 11) {
			infoBuf.append("external storage emulated:")
				.append(LayoutParamsCompat.isExternalStorageEmulated()).append("$\n");
		}
		// Sizes are block count times block size in bytes, computed in long. Any failure, for
		// example an unreadable path, drops both lines without a message.
		try {
			final StatFs stat = new StatFs(external.getPath());
			final long blockSize = stat.getBlockSize();
			final long totalBlocks = stat.getBlockCount();
			final long availBlocks = stat.getAvailableBlocks();
			infoBuf.append("external storage total:")
					.append(totalBlocks * blockSize).append("$\n");
			infoBuf.append("external storage avail:")
					.append(availBlocks * blockSize).append("$\n");
		} catch (final Exception ex) {
		}
		DeviceInfoUtils.appendMountInfo(infoBuf);

		final File internal = Environment.getDataDirectory();
		DeviceInfoUtils.appendStorageStat(internal.getPath(), "internal storage", true,
			infoBuf);

		// Each environment variable is printed as the literal "null" when it is unset, so every
		// line is always present.
		final String envAndroidRoot = System.getenv("ANDROID_ROOT");
		infoBuf.append("env android root:")
				.append(envAndroidRoot == null ? "null" : envAndroidRoot)
				.append("$\n");
		final String envExternalStorage = System.getenv("EXTERNAL_STORAGE");
		infoBuf.append("env external storage:")
				.append(envExternalStorage == null ? "null"
						: envExternalStorage).append("$\n");
		final String envSecondaryStorage = System.getenv("SECONDARY_STORAGE");
		infoBuf.append("env secondary storage:")
				.append(envSecondaryStorage == null ? "null" : envSecondaryStorage).append("$\n");
		final String emulatedSource = System.getenv("EMULATED_STORAGE_SOURCE");
		infoBuf.append("env emulated source:").append(emulatedSource == null ? "null" : emulatedSource)
			.append("$\n");
		final String emulatedTarget = System.getenv("EMULATED_STORAGE_TARGET");
		infoBuf.append("env emulated target:").append(emulatedTarget == null ? "null" : emulatedTarget)
			.append("$\n");
		final String mediaStorage = System.getenv("MEDIA_STORAGE");
		infoBuf.append("env media storage:").append(mediaStorage == null ? "null" : mediaStorage)
				.append("$\n");

		// These flags are read from Settings.Global only on API 17 and above, and the default 0
		// reads as false when a key is absent.
		if (SdkVersion.getSdkInt() >= 17) {
			final int devOpt = Settings.Global.getInt(ctx.getContentResolver(),
					Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
			infoBuf.append("developer options:").append(devOpt != 0)
					.append("$\n");
			final int killActiv = Settings.Global.getInt(
					ctx.getContentResolver(),
					Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
			infoBuf.append("always kill activity:").append(killActiv != 0)
					.append("$\n");
		}
		final boolean forceGpu = SystemPropertiesReader.getBoolean("persist.sys.ui.hw");
		infoBuf.append("force GPU:").append(forceGpu).append("$\n");

		final boolean selinux = RootUtil.isSelinuxEnforcing();
		infoBuf.append("SELinux enforcing:").append(selinux).append("$\n");
		final boolean busybox = RootUtil.hasBusyboxBinary();
		infoBuf.append("BusyBox:")
			.append(busybox ? RootUtil.getBusyboxVersion() : "no")
			.append("$\n");

		final boolean rooted = RootUtil.isRooted();
		infoBuf.append("rooted:").append(rooted).append("$\n");
		// The framework package lookup runs only on rooted devices; any Throwable, including
		// package-not-found, just leaves out the line.
		if (rooted) {
			try {
				final PackageInfo xposedInfo = ctx.getPackageManager().getPackageInfo("de.robv.android.xposed.installer", 0);
				if (xposedInfo != null) {
					infoBuf.append("xposed:")
						.append(xposedInfo.versionName).append('(')
						.append(xposedInfo.versionCode).append(')')
						.append("$\n");
				}
			} catch (Throwable ign) {
			}
		}

		infoBuf.append("google play services:");
		final Object[] playSrvc = PlayServicesUtils.getVersionInfo(ctx);
		if (playSrvc == null) {
			infoBuf.append("not installed");
		} else {
			// A non-null result is read as a version name String at index 0 and an Integer code at
			// index 1, printed as "name(code)".
			infoBuf.append((String)playSrvc[0]).append('(').append((Integer)playSrvc[1]).append(')');
		}
		infoBuf.append("$\n");

		infoBuf.append("switch mobile data:").append(NetworkToggler.canControlMobileData(ctx)).append("$\n");
		infoBuf.append("MPS permission:").append(PermissionChecks.hasTelephonyDataPermission(ctx)).append("$\n");
		infoBuf.append("WSS permission:").append(PermissionChecks.hasWssPermission(ctx)).append("$\n");

		infoBuf.append("\nsettings\n=======================\n");
		infoBuf.append("enable:").append(PrefWnd.isEnabled(ctx))
			.append("$\n");
		infoBuf.append("dim bg:").append(PrefWnd.isDimBg(ctx))
			.append("$\n");
		final boolean bgRunning = BgSrvc.isServiceRunning(ctx);
		infoBuf.append("bg srvc:").append(bgRunning ? "running" : "stop").append("$\n");
		final boolean rootAccess = PrefWnd.isRootAccessEnabled(ctx);
		infoBuf.append("root access:").append(rootAccess).append("$\n");
		// The su user and binary versions are queried only when the root-access preference is on.
		if (rootAccess) {
			infoBuf.append("root user:").append(RootUtil.getRootUser()).append("$\n");
			infoBuf.append("su version:").append(RootUtil.getBinaryVersion(true)).append(" (").append(RootUtil.getBinaryVersion(false)).append(")$\n");
		}

		appendBlackApps(ctx, infoBuf);

		// Both logs are read before the destination is chosen, so the file and the inline text
		// hold the same content.
		final StringBuilder log = new StringBuilder(2048);
		log.append(AppLogger.readMainLog(ctx));
		final StringBuilder bgLog = new StringBuilder(2048);
		bgLog.append(AppLogger.readBgLog(ctx));

		File root = null;
		// From SDK 8 onward the app's external files directory comes from ExternalStorageUtil.
		// Older systems build the same path under external storage by hand and create it, and if
		// it still does not exist no file is written.
		if (SdkVersion.getSdkInt() >= 8) {
			root = ExternalStorageUtil.getExternalFilesDir(ctx);
		} else {
			root = Environment.getExternalStorageDirectory();
			root = new File(root, String.format("/Android/data/%s/files", ctx.getPackageName()));
			if (!root.exists()) {
				root.mkdirs();
			}
			if (!root.exists()) {
				root = null;
			}
		}
		logFile = (root == null ? null : new File(root, "log.txt"));

		if (logFile != null) {
			BufferedOutputStream bos = null;
			// Text is encoded with the platform default charset through getBytes. Any exception
			// clears logFile, which sends the logs into infoBuf below; the finally block closes
			// the stream again to cover the failure path.
			try {
				bos = new BufferedOutputStream(new FileOutputStream(logFile),
						2048);
				bos.write("=== main log ===\n".getBytes());
				bos.write(log.toString().getBytes());
				bos.write("=== end of main log ===\n".getBytes());
				bos.write("=== bg log ===\n".getBytes());
				bos.write(bgLog.toString().getBytes());
				bos.write("=== end of bg log ===\n".getBytes());
				bos.close();
			} catch (final Exception ex) {
				logFile = null;
			} finally {
				try {
					if (bos != null) {
						bos.close();
					}
				} catch (final Exception closeError) {
				}
			}
		}
		// This runs only when no file was written, so the logs appear in exactly one place.
		if (logFile == null) {
			infoBuf.append("\n=== main log ===\n").append(log).append("=== end of main log ===\n");
			infoBuf.append("=== bg log ===\n").append(bgLog).append("=== end of bg log ===\n");
		}

		infoBuf.append("\nPlease describe the problem: \n");
		return logFile;
	}

	/**
	 * Numbers each blacklisted app from 1, giving its package and its data and Wi-Fi block flags,
	 * for example "1:pkg, data:true, wifi:false$". An empty list leaves only the header.
	 */
	private static void appendBlackApps(final Context ctx, final StringBuilder infoBuf) {
		infoBuf.append("\nblack apps\n=======================\n");
		final BlockerManager blockerMgr = BlockerManager.getInstance(ctx);
		int appIdx = 0;
		for (final AppInfo app : blockerMgr.getBlackApps()) {
			++appIdx;
			infoBuf.append(appIdx).append(":").append(app.packageName)
				.append(", data:").append(app.blockData)
				.append(", wifi:").append(app.blockWifi).append("$\n");
		}
	}

	/**
	 * Return the views stored in onCreate, which are null before that has run.
	 */
	public static TextView getLogView(AppLogWnd w) {
		return w.logView;
	}

	public static ScrollView getScrollView(AppLogWnd w) {
		return w.scrollView;
	}

	public static String getTag() {
		return TAG;
	}
}
