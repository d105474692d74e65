package unnamed;

import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorsaza.gphone.NetBlocker.R;

/**
 * Follows the left drawer: the drawer indicator beside the home icon slides with it, and the
 * activity's OnLeftDrawerOpened / OnLeftDrawerClosed hooks run when it settles.
 */
final class DrawerToggle implements DrawerLayout.DrawerListener {
	/** Share of the indicator's width it slides by when the drawer is fully open. */
	private static final float SLIDE_OFFSET = 1.0f / 3.0f;
	final DrawerBaseActivity activity;
	private final DrawerLayout drawerLayout;
	private final View drawerView;
	private final MirroredInsetDrawable slider;

	DrawerToggle(DrawerBaseActivity activity, DrawerLayout drawerLayout, View drawerView) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerView = drawerView;
		this.slider = new MirroredInsetDrawable(this, activity.getResources().getDrawable(
				R.drawable.ic_drawer));
		this.slider.offsetRatio = SLIDE_OFFSET;
		this.slider.setScale(drawerLayout.isDrawerOpen(drawerView) ? 1.0f : 0.0f);
		setIndicator();
	}

	/**
	 * Opens the drawer when closed, closes it when open.
	 */
	final void toggle() {
		if (drawerLayout.isDrawerVisible(drawerView)) {
			drawerLayout.closeDrawer(drawerView);
		} else {
			drawerLayout.openDrawer(drawerView);
		}
	}

	@Override
	public final void onDrawerSlide(View view, float slideOffset) {
		slider.setScale(slideOffset);
	}

	@Override
	public final void onDrawerOpened(View view) {
		slider.setScale(1.0f);
		activity.OnLeftDrawerOpened(view);
	}

	@Override
	public final void onDrawerClosed(View view) {
		slider.setScale(0.0f);
		activity.OnLeftDrawerClosed(view);
	}

	/**
	 * Nothing to do on a state change; open and close are handled above.
	 */
	@Override
	public final void onDrawerStateChanged(int newState) {
	}

	/**
	 * Puts the indicator in place of the home-as-up arrow: through the platform action bar from
	 * API 18, otherwise into the up image view (ActionBarSherlock's own, or the platform's beside
	 * the home view).
	 */
	private void setIndicator() {
		if (Build.VERSION.SDK_INT >= 18) {
			android.app.ActionBar ab = activity.getActionBar();
			if (ab != null) {
				ab.setHomeAsUpIndicator(slider);
				return;
			}
		}
		View up = activity.findViewById(R.id.abs__up);
		if (up == null) {
			View home = activity.findViewById(android.R.id.home);
			if (home != null && home.getParent() instanceof ViewGroup) {
				ViewGroup parent = (ViewGroup) home.getParent();
				View first = parent.getChildAt(0);
				up = first == home ? parent.getChildAt(1) : first;
			}
		}
		if (up instanceof ImageView) {
			((ImageView) up).setImageDrawable(slider);
		}
	}
}
