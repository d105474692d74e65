/*
 * Entry screen that runs a chain of numbered startup steps. onCreate records the launch source and
 * logs analytics for sources 1 and 2. After a fixed cutoff time it only shows NoticeDialogFragment
 * when isRegistered is false; before the cutoff it restores step and sets pendingResume, so
 * onResume starts runStep. Steps 1 and 2 may open AboutWnd for a result and stop the chain, and
 * onActivityResult then posts AboutResultTask or PrefResultTask. Step 6 sends message 100 to
 * MainHandler, and step is saved across recreation.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.lorsaza.gphone.NetBlocker.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import android.support.v4.app.FragmentManager;
import unnamed.AnalyticsTracker;
import unnamed.AboutResultTask;
import unnamed.PrefResultTask;
import unnamed.NoticeDialogFragment;
import unnamed.MainHandler;
import unnamed.AdHolderBase;
import unnamed.BaseWndActivity;

public class MainWnd extends BaseWndActivity {
	public final static String EXTRA_SWITCH = MainWnd.class.getName() + ".sw";
	public final static String EXTRA_SWITCH_EDIT = EXTRA_SWITCH + ".ed";
	public final static String EXTRA_SOURCE = MainWnd.class.getName() + ".src";

	private static final String STATE_STEP = MainWnd.class.getName() + ".step";
	private MainHandler handler;
	private boolean pendingResume;
	private int source;
	private int step;

	@Override
	public final String getScreenPath() {
		return "/Main";
	}

	@Override
	public final AdHolderBase getStartupConfig() {
		return null;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_wnd);

		handler = new MainHandler(this);

		source = 0;
		final Intent intent = getIntent();
		if (intent != null) {
			if (savedInstanceState == null) {
				// The source is read and logged only on a fresh launch, not when the activity is
				// recreated, so the same press is not counted twice.
				source = intent.getIntExtra(EXTRA_SOURCE, source);

				switch (source) {
				case 1:
					AnalyticsTracker.getInstance().sendEvent("func", "press", "Noty/NewVersion", 0L);
					break;

				case 2:
					AnalyticsTracker.getInstance().sendEvent("func", "press", "Noty/Running", 0L);
					break;
				}
			}
		}

		final GregorianCalendar date = new GregorianCalendar(2016, Calendar.JANUARY, 1, 0, 0);
		boolean expired = (System.currentTimeMillis() >= date.getTimeInMillis());
		// Past the cutoff pendingResume stays false, so the step chain never runs.
		if (expired) {
			if (!isRegistered()) {
				final FragmentManager mgr = getSupportFragmentManager();
				new NoticeDialogFragment().show(mgr, NoticeDialogFragment.class.getName());
			}
		} else {
			step = 1;
			if (savedInstanceState != null) {
				step = savedInstanceState.getInt(STATE_STEP, step);
			}
			pendingResume = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag is cleared before running, so later resumes do not restart the chain.
		if (pendingResume) {
			pendingResume = false;
			runStep(step);
		}
	}

	@Override
	public void onDestroy() {
		// When the signature check fails, message 101 is queued on MainHandler three seconds
		// later, before the base teardown.
		if (!isGenuineSigned()) {
			handler.sendEmptyMessageDelayed(101, 3000);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Codes 101 and 100 match the AboutWnd.start calls in steps 1 and 2. Each result schedules
		// its task 600 ms later, and other codes go to the base class.
		if (requestCode == 101) {
			handler.postDelayed(new AboutResultTask(this), 600);
		} else if (requestCode == 100) {
			handler.postDelayed(new PrefResultTask(this), 600);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(STATE_STEP, step);
	}

	public static void startAppList(final Context ctx, final int category, final int dataSize, final Bundle savedInstanceState) {
		// A dataSize of 2 becomes true for AppListWnd, and any other value becomes false.
		AppListWnd.start(ctx, category, dataSize == 2, savedInstanceState);
	}

	/**
	 * Returns false for debuggable builds, a missing signature array or a failed package lookup.
	 * Otherwise the first signature's hashCode must equal the fixed constant.
	 */
	private boolean isGenuineSigned() {
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			return false;
		}

		try {
			final PackageManager mgr = getPackageManager();
			final PackageInfo packageInfo = mgr.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			final Signature[] signatures = packageInfo.signatures;
			if ((signatures == null) || (signatures.length <= 0)) {
				return false;
			}
			return (signatures[0].hashCode()) == (-1105923880);
		} catch (final PackageManager.NameNotFoundException ign) {
		}

		return false;
	}

	/**
	 * Stores the step first, so onSaveInstanceState records where the chain paused. Steps 3 to 5
	 * always pass straight on. With the about screen already agreed and nothing new to show, one
	 * call runs 1 through 6 and posts the finish message.
	 */
	private void runStep(final int step) {
		this.step = step;

		boolean runInBg = false;
		switch (step) {
		case 1: {
				final int aboutAgreedVer = PrefWnd.getAboutAgreedVersion(this);
				PrefWnd.getAppVersionCode(this);
				if (aboutAgreedVer == 0) {
					AboutWnd.start(this, 2, 101);
					runInBg = true;
				}
			}
			if (!runInBg) {
				runStep(2);
			}
			break;

		case 2: {
				final boolean whatsNew = PrefWnd.shouldShowWhatsNew(this);
				if (whatsNew) {
					AboutWnd.start(this, 1, 100);
					runInBg = true;
				}
			}
			if (!runInBg) {
				runStep(3);
			}
			break;

		case 3:
			if (!runInBg) {
				runStep(4);
			}
			break;

		case 4:
			if (!runInBg) {
				runStep(5);
			}
			break;

		case 5:
			if (!runInBg) {
				runStep(6);
			}
			break;

		case 6:
		default:
			postFinishMessage();
			break;
		}
	}

	/**
	 * Sends message 100, the chain's final step, to MainHandler.
	 */
	private void postFinishMessage() {
		handler.sendEmptyMessage(100);
	}

	public static int getSource(MainWnd w) {
		return w.source;
	}

	/**
	 * Static hook that lets other classes continue the chain at a given step.
	 */
	public static void runStepFor(MainWnd w, int step) {
		w.runStep(step);
	}
}
