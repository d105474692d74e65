/*
 * Drives a blurred background and a tinted strip behind a translucent status bar for a Sherlock
 * activity. The static applyBlur finds the BlurBgFrg fragment with id blur_bg and hands it a
 * bitmap and a radius. When these are not given, it falls back to the launcher icon and the stored
 * preference level; applyDefaultBlur and applyBlurToActivity both route into it. An instance is
 * bound to one activity: updateStatusBarView builds the status bar view and, if it finds the
 * platform action bar container, attaches a StatusBarLayoutListener. That listener reads the
 * actionBarContainer and statusBarView fields to show or hide the strip.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.frg.BlurBgFrg;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class BlurBgHelper {
	private static final String logTag = BlurBgHelper.class.getSimpleName();

	/**
	 * This flag is set before the reflective lookup, so the lookup runs at most once per helper,
	 * even when it fails and actionBarContainer stays null.
	 */
	private boolean containerLookedUp;
	private SherlockFragmentActivity activity;
	/**
	 * These fields are package-private so that StatusBarLayoutListener can read them.
	 * statusBarView stays null until updateStatusBarView creates it.
	 */
	View actionBarContainer, statusBarView;

	public BlurBgHelper(final SherlockFragmentActivity activity) {
		super();

		this.activity = activity;
	}

	public static void noop() {
	}

	/**
	 * A null bitmap becomes the launcher icon, which must be a BitmapDrawable or the cast throws.
	 * A negative radius means use PrefWnd.getBgBlurLevel, so -1 reads the preference while 0 is
	 * passed through as 0. If the blur_bg fragment is not in the activity, the call does nothing.
	 */
	public static void applyBlur(final BaseSherlockActivity activity,
			BitmapDrawable bitmapImage, int radius) {
		if (null == bitmapImage) {
			bitmapImage = (BitmapDrawable) activity
					.getResources().getDrawable(R.drawable.ic_launcher);
		}
		final BlurBgFrg frg = (BlurBgFrg) activity
				.getSupportFragmentManager().findFragmentById(R.id.blur_bg);
		if (null != frg) {
			frg.applyBlur(bitmapImage, radius < 0 ? PrefWnd.getBgBlurLevel(activity)
					: radius);
		}
	}

	public static void applyDefaultBlur(final BaseSherlockActivity activity) {
		applyBlur(activity, null, -1);
	}

	/**
	 * Assumes the activity given to the constructor is also a BaseSherlockActivity; otherwise the
	 * cast throws.
	 */
	public final void applyBlurToActivity(final BitmapDrawable bitmapImage) {
		applyBlur((BaseSherlockActivity) activity, bitmapImage, -1);
	}

	/**
	 * Returns the adapter position of the first child that has at least half of its height at or
	 * below the top edge. It returns INVALID_POSITION when there is no adapter or no child
	 * qualifies. Only the top edge is clipped; a child cut off at the bottom still counts with its
	 * full height.
	 */
	public static int getFirstHalfVisiblePosition(final AdapterView<?> adapterView) {
		int visibleItemPosition = AdapterView.INVALID_POSITION;
		final Adapter adapter = adapterView.getAdapter();
		if (null != adapter) {
			final int n = adapterView.getChildCount();
			View child;
			final Rect rect = new Rect();
			for (int i = 0; i < n; ++i) {
				child = adapterView.getChildAt(i);
				if (null != child) {
					rect.set(child.getLeft(), child.getTop(), child.getRight(),
							child.getBottom());
					// Negative edges are clamped to 0. For example, a child with top -60, bottom
					// 40 and height 100 keeps a height of 40, which is less than 50, so it is
					// skipped.
					if (rect.left < 0) {
						rect.left = 0;
					}
					if (rect.top < 0) {
						rect.top = 0;
					}
					if (rect.right < 0) {
						rect.right = 0;
					}
					if (rect.bottom < 0) {
						rect.bottom = 0;
					}

					if (rect.height() < (child.getHeight() / 2)) {
						continue;
					}

					// The child index is turned into an adapter position by adding the first
					// visible position, for example 12 + 1 = 13 for the second child.
					visibleItemPosition = adapterView.getFirstVisiblePosition() + i;
					break;
				}
			}
		}

		return visibleItemPosition;
	}

	/**
	 * Does nothing unless status bar tinting is enabled and the status bar is translucent with an
	 * action bar. The view is built only on the first call that gets a positive status bar height;
	 * later calls just reapply status_bar_color.
	 */
	public final void updateStatusBarView() {
		if (!SysBarUtil.isStatusBarTintEnabled(activity)) {
			return;
		}
		if (SysBarUtil.isTranslucentStatus(activity)
				&& null != activity.getSupportActionBar()) {
			if (null == statusBarView) {
				final Window window = activity.getWindow();
				if (null == window) {
					return;
				}
				final ViewGroup decorView = (ViewGroup) window.getDecorView();
				if (null == decorView) {
					return;
				}
				final int statusBarHeight = SysBarUtil.getStatusBarHeight(activity);
				// If the height is 0, nothing is built and statusBarView stays null, so the next
				// call tries again.
				if (statusBarHeight > 0) {
					statusBarView = new View(activity);
					final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
					lp.gravity = Gravity.TOP;
					// When the navigation bar sits at the side rather than at the bottom, the
					// strip stops short of it by the bar's width.
					if (SysBarUtil.hasNavigationBar(activity)
							&& !SysBarUtil.isNavigationAtBottom(activity)) {
						final int navBarWidth = SysBarUtil.getNavigationBarWidth(activity);
						lp.rightMargin = navBarWidth;
					}
					statusBarView.setLayoutParams(lp);
					statusBarView.setBackgroundColor(Color.TRANSPARENT);
					statusBarView.setVisibility(View.VISIBLE);
					decorView.addView(statusBarView);

					if (null != statusBarView && OsUtil.canTrackActionBar()) {
						if (!containerLookedUp) {
							containerLookedUp = true;
							try {
								// Look up the platform action bar container by its internal id.
								final Class<?> internalIds = Class
										.forName("com.android.internal.R$id");
								final Field field = internalIds
										.getField("action_bar_container");
								// The field is static, so get(null) needs no instance. An id of 0
								// is treated as not found.
								final int id = (Integer) field.get(null);
								if (id != 0) {
									actionBarContainer = activity
											.findViewById(id);
								}
							} catch (final Exception ex) {
								// Any failure, such as the class or the field being absent, leaves
								// the container null and skips the listener below.
								actionBarContainer = null;
							}
						}

						if (null != actionBarContainer) {
							final int statusScreenHeight = SysBarUtil.getStatusBarHeight(activity);
							final ViewTreeObserver observer = actionBarContainer
									.getViewTreeObserver();
							if (observer.isAlive()) {
								// The status bar height becomes the listener's limit: the strip is
								// hidden while the container's top is above it.
								observer.addOnGlobalLayoutListener(new StatusBarLayoutListener(this, statusScreenHeight));
							}
						}
					}
				}
			}

			// This runs on every call that gets past the checks above, so the colour is reapplied
			// even when the view already existed.
			if (null != statusBarView) {
				final int color = activity.getResources()
						.getColor(R.color.status_bar_color);
				statusBarView.setBackgroundColor(color);
			}
		}
	}
}
