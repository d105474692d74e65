package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's windows: reports the window's screen path to analytics when it starts, keeps
 * the window's blurred background helper and gives the fade used when a window opens or closes.
 */
public abstract class BaseWndActivity extends BaseSherlockActivity {
	protected BlurBgHelper blurBg;

	/**
	 * Fades the activity that starts a window; any other context is left alone.
	 */
	public static void onWndStarted(Context ctx) {
		if (ctx instanceof Activity) {
			((Activity) ctx).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * Called by a window after finish(), so it fades out like it faded in.
	 */
	public static void onWndFinished(Context ctx) {
		if (ctx instanceof Activity) {
			((Activity) ctx).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * The path reported to analytics for this window, e.g. "/Main".
	 */
	public abstract String getScreenPath();

	/**
	 * The per-window ad holder; a window without ads returns null.
	 */
	public AdHolderBase getStartupConfig() {
		return new AdHolderBase();
	}

	@Override
	public AdHolderBase createDelegate() {
		return getStartupConfig();
	}

	/**
	 * The licence check: true only when the billing service reports the app as paid.
	 */
	public final boolean isRegistered() {
		return AdFreeState.getInstance().adFree;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		blurBg = new BlurBgHelper(this);
	}

	/**
	 * Once the content is set, the status bar tint is updated and a layout with the blur fragment
	 * gets the default background at the saved shade level.
	 */
	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		blurBg.updateStatusBarView();
		BlurBgHelper.applyDefaultBlur(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsTracker.getInstance().sendScreen(getScreenPath());
	}
}
