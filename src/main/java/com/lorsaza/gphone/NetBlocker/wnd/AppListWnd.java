/*
 * Activity that pages through list fragments with MyViewPager and TabPagerAdapter. It offers two
 * ways to switch pages, picked by the show_pager_title resource: the visible tab strip, or action
 * bar list navigation backed by the adapter's tab titles. selectPage keeps the pager and the
 * spinner on the same index. A custom action bar view shows the item count reported by the
 * fragments. Opening the side drawer hides that count and the spinner, and closing it restores
 * them.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.widget.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.NetBlocker.widget.MyViewPager;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import unnamed.AdBanner;
import unnamed.AppListFragment;
import unnamed.BaseWndActivity;
import unnamed.DensityUtil;
import unnamed.DrawerBaseActivity;
import unnamed.LayoutParamsCompat;
import unnamed.ListHostCallbacks;
import unnamed.PageChangeListener;
import unnamed.RefreshableListFragment;
import unnamed.SdkVersion;
import unnamed.ShowcaseConfig;
import unnamed.ShowcaseHelper;
import unnamed.TabPagerAdapter;

public class AppListWnd extends DrawerBaseActivity implements ActionBar.OnNavigationListener, ListHostCallbacks {
	private static final String TAG = AppListWnd.class.getSimpleName();
	private MyViewPager pager;
	private MyPagerSlidingTabStrip pagerTitleStrip;
	private boolean pagerReady;
	private boolean showPagerTitle;
	private TabPagerAdapter pagerAdapter;
	private ArrayAdapter<String> spinnerAdapter;
	private TextView totalText;

	/**
	 * Static entry for pager-side selection; fromPager true makes the action bar spinner follow
	 * the pager.
	 */
	public static void selectPageFromWnd(AppListWnd wnd, int index) {
		wnd.selectPage(index, true);
	}

	@SuppressWarnings("deprecation")
	public static void start(Context ctx, int confirmId, boolean autoSelect, Bundle editData) {
		Intent intent = new Intent(ctx, AppListWnd.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (confirmId != 0) {
			intent.putExtra(MainWnd.EXTRA_SWITCH, confirmId);
		}
		if (editData != null) {
			intent.putExtra(MainWnd.EXTRA_SWITCH_EDIT, editData);
		}
		intent.putExtra(AppListFragment.autoSelectExtra, autoSelect);
		ctx.startActivity(intent);
		BaseWndActivity.onWndStarted(ctx);
	}

	@Override
	public void finish() {
		super.finish();
		BaseWndActivity.onWndFinished(this);
	}
	
	@Override
	public final String getScreenPath() {
		return "/AppList";
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_list_wnd);
		showPagerTitle = getResources().getBoolean(R.bool.show_pager_title);

		// set up the action bar
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			if (ab != null) {
				ab.setCustomView(R.layout.ab_app_num);
				View customNav = ab.getCustomView();
				ViewGroup.LayoutParams params = customNav.getLayoutParams();
				// The count view sits right and centred vertically; when the params are of another
				// type, the compat helper sets this on Honeycomb and later, and older versions
				// keep the default.
				if (params instanceof ActionBar.LayoutParams) {
					((ActionBar.LayoutParams)params).gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
				} else if (SdkVersion.getSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
					LayoutParamsCompat.setActionBarGravity(params);
				}
				totalText = (TextView) customNav.findViewById(R.id.total);
				// Shows 0 until a fragment reports a count.
				setTotalCount(0);
				ab.setDisplayShowCustomEnabled(true);
			}
		}

		ActionBar actBar = getSupportActionBar();
		if (null != actBar) {
			// List navigation is used only when the tab strip is not shown.
			if (!showPagerTitle) {
				actBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			}
		}

		// pagerReady guards the drawer callbacks, which switch navigation modes only once this
		// setup has run.
		pagerReady = true;
		pager = (MyViewPager) findViewById(R.id.pager);
		// Keeps up to four pages on each side of the current one alive.
		pager.setOffscreenPageLimit(4);
		pager.setPageMarginDrawable(R.drawable.page_gap_bg);
		pager.setPageMargin(DensityUtil.dpToPx(4.0f));
		pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);

		pagerTitleStrip = (MyPagerSlidingTabStrip) findViewById(R.id.pager_title);
		if (!showPagerTitle) {
			pagerTitleStrip.setVisibility(View.GONE);
		}
		// The strip stays bound to the pager even when hidden, and its page-change listener still
		// runs.
		pagerTitleStrip.setViewPager(pager);
		pagerTitleStrip.setOnPageChangeListener(new PageChangeListener(this));

		if (null != actBar) {
			// ActionBar
			spinnerAdapter = new ArrayAdapter<String>(this,
					R.layout.sherlock_spinner_item, pagerAdapter.tabTitles);
			spinnerAdapter
					.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			actBar.setListNavigationCallbacks(spinnerAdapter, this);
		}

		// A restored instance skips the intent, since it was handled at first launch.
		if (savedInstanceState == null) {
			// new launch
			handleIntent(getIntent());
		}
		AdBanner.hideAds(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void OnLeftDrawerOpened(View drawerView) {
		super.OnLeftDrawerOpened(drawerView);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			// Standard mode hides the spinner while the drawer is open; the check on list mode
			// leaves tab-strip layouts alone.
			if (pagerReady && !showPagerTitle
					&& ab.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST) {
				ab.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			}
			ab.setDisplayShowCustomEnabled(false);
		}
	}

	@Override
	public void OnLeftDrawerClosed(View drawerView) {
		super.OnLeftDrawerClosed(drawerView);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			if (pagerReady && !showPagerTitle
					&& ab.getNavigationMode() == ActionBar.NAVIGATION_MODE_STANDARD) {
				ab.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			}
			ab.setDisplayShowCustomEnabled(true);
		}
	}

	@Override
	public final void createOptionsMenu(MenuInflater inflater, Menu menu) {
		super.createOptionsMenu(inflater, menu);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPos, long itemId) {
		// fromPager false moves the pager to match the spinner.
		selectPage(itemPos, false);
		return true;
	}

	@Override
	public final boolean shouldRefresh(RefreshableListFragment fragment) {
		// only the fragment of the current page is refreshed; the pager adds its fragments
		// without a tag, so the fragment itself is compared
		return fragment == pagerAdapter.currentFragment;
	}

	@Override
	public final void onItemCountChanged(int count) {
		setTotalCount(count);
	}

	@Override
	public final void setBackground(BitmapDrawable drawable) {
		// blurBg is inherited and may be null, in which case the background is ignored.
		if (blurBg != null) {
			blurBg.applyBlurToActivity(drawable);
		}
	}

	private static void handleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		intent.getIntExtra(MainWnd.EXTRA_SWITCH, 0);
	}

	/**
	 * The equality checks stop the two controls from setting each other in a loop. For example, a
	 * swipe to page 2 sets the spinner to 2; the spinner callback then calls selectPage(2, false),
	 * which finds the pager already at 2 and does nothing.
	 */
	private void selectPage(int pos, boolean fromPager) {
		if (fromPager) {
			ActionBar ab = getSupportActionBar();
			if (ab.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST
					&& pos != ab.getSelectedNavigationIndex()) {
				ab.setSelectedNavigationItem(pos);
			}
		} else {
			if (pos != pager.getCurrentItem()) {
				pager.setCurrentItem(pos);
			}
		}
	}

	private void setTotalCount(int count) {
		// totalText stays null when there is no action bar.
		if (totalText != null) {
			totalText.setText(Integer.toString(count));
		}
	}
	
	@Override
	protected final void showShowcase() {
		// Steps outside 0 to 2 show nothing. Step 2 passes this check but builds no helper, so it
		// goes straight to onShowcaseClosed with null.
		if (showcaseStep < 0 || showcaseStep > 2) {
			return;
		}
		try {
			ShowcaseConfig cfg = new ShowcaseConfig();
			cfg.insertMode = 0;
			// replayShowcase selects repeat mode 1, otherwise 0.
			cfg.repeatMode = replayShowcase ? 1 : 0;
			ShowcaseHelper helper = null;
			if (showcaseStep == 0) {
				cfg.key = "side_menu";
				helper = ShowcaseHelper.showForSideMenu(this, cfg);
			} else if (showcaseStep == 1) {
				cfg.key = "app_list";
				helper = ShowcaseHelper.showForAppList(this, cfg);
			}
			// Any exception while building the showcase is ignored and the screen carries on.
			if (null != helper) {
				helper.setOnShowcaseEventListener(this);
			} else {
				onShowcaseClosed(helper);
			}
		} catch (Exception e) {
		}
	}

}
