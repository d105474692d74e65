package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsaza.gphone.NetBlocker.R;

/**
 * Tutorial overlay added over the decor view: it darkens the window except a circle of radius
 * around (x, y), shows a title and a text, and closes from its button. Once shown, a config key is
 * remembered, and it is not shown again unless its repeatMode is set.
 */
public final class ShowcaseHelper extends FrameLayout implements View.OnClickListener {
	/** Preferences holding the shown keys and the tutorial's end (DrawerBaseActivity). */
	static final String PREFS_NAME = "showcase";
	private static final String SHOWN_PREFIX = "shown_";
	/** Circle radius in dp. */
	private static final float RADIUS_DP = 40.0f;
	final ShowcaseConfig config;
	float x;
	float y;
	float radius;
	private boolean initialized;
	private ShowcaseCallback listener;
	private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path shadePath = new Path();

	private ShowcaseHelper(Context context, ShowcaseConfig config, int titleRes, int textRes) {
		super(context);
		this.config = config;
		setWillNotDraw(false);
		// The overlay takes every touch; only its button closes it.
		setClickable(true);
		inflate(context, R.layout.showcase_view, this);
		((TextView) findViewById(R.id.showcase_title_text)).setText(titleRes);
		((TextView) findViewById(R.id.showcase_sub_text)).setText(textRes);
		Button button = (Button) findViewById(R.id.showcase_button);
		button.setOnClickListener(this);
		shadePaint.setColor(0xcc000000);
		shadePaint.setStyle(Paint.Style.FILL);
		ringPaint.setColor(0xffffffff);
		ringPaint.setStyle(Paint.Style.STROKE);
		// Until pointed at a view, the circle sits in the middle.
		x = -1;
		y = -1;
	}

	/**
	 * Sets the radius from the screen density, once.
	 */
	static void initialize(ShowcaseHelper h) {
		if (h.initialized) {
			return;
		}
		h.initialized = true;
		float density = h.getResources().getDisplayMetrics().density;
		h.radius = RADIUS_DP * density;
		h.ringPaint.setStrokeWidth(2.0f * density);
	}

	/**
	 * Moves the circle onto the view once the queued layout has run.
	 */
	public final void pointTo(View view, int gravity) {
		post(new ShowcaseAlignTask(this, view, gravity));
	}

	public final void setOnShowcaseEventListener(ShowcaseCallback listener) {
		this.listener = listener;
	}

	/**
	 * Points at the action bar's home button, which opens the side menu.
	 */
	public static ShowcaseHelper showForSideMenu(Activity activity, ShowcaseConfig cfg) {
		ShowcaseHelper h = insert(activity, cfg, R.string.showcase_side_menu_title,
				R.string.showcase_side_menu_text);
		if (h != null) {
			h.post(new ActionBarHomeTarget(h, activity));
		}
		return h;
	}

	/**
	 * Points at the middle of the app list pager.
	 */
	public static ShowcaseHelper showForAppList(Activity activity, ShowcaseConfig cfg) {
		ShowcaseHelper h = insert(activity, cfg, R.string.showcase_app_list_title,
				R.string.showcase_app_list_text);
		if (h != null) {
			View list = activity.findViewById(R.id.pager);
			if (list != null) {
				h.pointTo(list, Gravity.CENTER);
			}
		}
		return h;
	}

	/**
	 * Returns null, adding nothing, when the key was shown before and repeatMode is 0.
	 */
	private static ShowcaseHelper insert(Activity activity, ShowcaseConfig cfg, int titleRes,
			int textRes) {
		SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (cfg.key != null) {
			String prefKey = SHOWN_PREFIX + cfg.key;
			if (cfg.repeatMode == 0 && prefs.getBoolean(prefKey, false)) {
				return null;
			}
			PreferencesUtil.applyOrCommit(prefs.edit().putBoolean(prefKey, true));
		}
		ShowcaseHelper h = new ShowcaseHelper(activity, cfg, titleRes, textRes);
		initialize(h);
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		decor.addView(h, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return h;
	}

	@Override
	public final void onClick(View v) {
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
		if (listener != null) {
			listener.onShowcase(this);
		}
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		float cx = x < 0 ? getWidth() / 2.0f : x;
		float cy = y < 0 ? getHeight() / 2.0f : y;
		// The shade covers everything except the circle.
		shadePath.reset();
		shadePath.setFillType(Path.FillType.EVEN_ODD);
		shadePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		shadePath.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.drawPath(shadePath, shadePaint);
		canvas.drawCircle(cx, cy, radius, ringPaint);
	}
}
