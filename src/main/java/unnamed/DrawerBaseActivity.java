package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.wnd.AboutWnd;
import com.lorsaza.gphone.NetBlocker.wnd.AppLogWnd;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;
import com.lorsaza.gphone.NetBlocker.wnd.SetWndBgWnd;

import java.util.ArrayList;

/**
 * Window with a left side menu (the layout's drawer_layout with the list left_drawer) that opens
 * the windows reached from nowhere else; the home button opens and closes it. It also runs the
 * tutorial: showShowcase shows step showcaseStep, each closed step moves to the next, and after
 * step 2 the tutorial is remembered as done and not shown again.
 */
public abstract class DrawerBaseActivity extends BaseWndActivity implements ShowcaseCallback,
		AdapterView.OnItemClickListener {
	private static final String KEY_TUTORIAL_DONE = "tutorial_done";
	private static final int ITEM_SETTINGS = 0;
	private static final int ITEM_WND_BG = 1;
	private static final int ITEM_LOG = 2;
	private static final int ITEM_ABOUT = 3;
	private static final int ITEM_DESCRIPTION = 4;
	private static final int ITEM_DATA_USAGE = 5;
	protected int showcaseStep;
	protected boolean replayShowcase;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private DrawerToggle drawerToggle;
	/** The ITEM_ action of each menu row. */
	private final ArrayList<Integer> drawerItems = new ArrayList<Integer>();

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The content is set by now, so the menu can be bound to it.
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		if (drawerLayout != null && drawerList != null) {
			ArrayList<String> titles = new ArrayList<String>();
			addDrawerItem(titles, ITEM_SETTINGS, R.string.drawer_item_settings);
			addDrawerItem(titles, ITEM_WND_BG, R.string.drawer_item_wnd_bg);
			addDrawerItem(titles, ITEM_LOG, R.string.drawer_item_log);
			addDrawerItem(titles, ITEM_ABOUT, R.string.drawer_item_about);
			addDrawerItem(titles, ITEM_DESCRIPTION, R.string.drawer_item_description);
			if (SystemActions.canShowDataUsage(this)) {
				addDrawerItem(titles, ITEM_DATA_USAGE, R.string.drawer_item_data_usage);
			}
			drawerList.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, titles));
			drawerList.setOnItemClickListener(this);
			ActionBar ab = getSupportActionBar();
			if (ab != null) {
				ab.setDisplayHomeAsUpEnabled(true);
				ab.setHomeButtonEnabled(true);
			}
			drawerToggle = new DrawerToggle(this, drawerLayout, drawerList);
			drawerLayout.setDrawerListener(drawerToggle);
		}
		if (replayShowcase || !getShowcasePrefs().getBoolean(KEY_TUTORIAL_DONE, false)) {
			showcaseStep = 0;
			showShowcase();
		}
	}

	private void addDrawerItem(ArrayList<String> titles, int item, int titleRes) {
		drawerItems.add(item);
		titles.add(getString(titleRes));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		drawerLayout.closeDrawer(drawerList);
		switch (drawerItems.get(position)) {
		case ITEM_SETTINGS:
			startActivity(new Intent(this, PrefWnd.class));
			break;
		case ITEM_WND_BG:
			SetWndBgWnd.launch(this);
			break;
		case ITEM_LOG:
			AppLogWnd.launch(this);
			break;
		case ITEM_ABOUT:
			AboutWnd.show(this);
			break;
		case ITEM_DESCRIPTION:
			AboutWnd.showDescription(this);
			break;
		case ITEM_DATA_USAGE:
			SystemActions.openDataUsageSettings(this);
			break;
		}
	}

	/**
	 * The home button opens or closes the menu instead of closing the window.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (drawerToggle != null && (id == android.R.id.home || id == R.id.abs__home)) {
			drawerToggle.toggle();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		createOptionsMenu(getSupportMenuInflater(), menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Subclasses add their menu items here; the side menu has none of its own.
	 */
	public void createOptionsMenu(MenuInflater inflater, Menu menu) {
	}

	/**
	 * The options menu is rebuilt for the open or closed menu.
	 */
	public void OnLeftDrawerOpened(View drawerView) {
		supportInvalidateOptionsMenu();
	}

	public void OnLeftDrawerClosed(View drawerView) {
		supportInvalidateOptionsMenu();
	}

	/**
	 * Shows the tutorial step showcaseStep; this window has no steps.
	 */
	protected void showShowcase() {
	}

	@Override
	public void onShowcase(ShowcaseHelper showcaseView) {
		onShowcaseClosed(showcaseView);
	}

	/**
	 * Moves to the next step; closing step 2 ends the tutorial for good.
	 */
	public void onShowcaseClosed(ShowcaseHelper showcaseView) {
		if (showcaseStep >= 2) {
			showcaseStep = 3;
			replayShowcase = false;
			PreferencesUtil.applyOrCommit(getShowcasePrefs().edit().putBoolean(
					KEY_TUTORIAL_DONE, true));
			return;
		}
		showcaseStep++;
		showShowcase();
	}

	private SharedPreferences getShowcasePrefs() {
		return getSharedPreferences(ShowcaseHelper.PREFS_NAME, Context.MODE_PRIVATE);
	}
}
