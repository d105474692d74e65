package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.lorsaza.gphone.NetBlocker.R;

/**
 * Rows of apps given by package name, each with its icon and label. Icons are loaded off the UI
 * thread into IconBitmapCache; a row shows the default icon until its own arrives.
 */
public class BaseAppListAdapter extends BaseAdapter {
	/** Labels by package name, shared by all lists; touched on the UI thread only. */
	private static HashMap<String, String> labels = new HashMap<String, String>();
	/** One worker thread loads the icons of all lists. */
	private static final ExecutorService iconExecutor = Executors
			.newSingleThreadExecutor(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "AppIconLoader");
					t.setDaemon(true);
					return t;
				}
			});
	final Activity activity;
	private final LayoutInflater inflater;
	private final PackageManager pm;
	private final ArrayList<String> packageNames = new ArrayList<String>();
	public final IconLoader iconLoader;

	public BaseAppListAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.pm = activity.getPackageManager();
		this.iconLoader = new IconLoader();
	}

	/**
	 * Drops the shared label cache, so labels are read again (for example after a locale change).
	 */
	public static void initStatics() {
		labels = new HashMap<String, String>();
	}

	public void setPackageNames(ArrayList<String> apps) {
		this.packageNames.clear();
		if (apps != null) {
			this.packageNames.addAll(apps);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns null for a position outside the list.
	 */
	public final String getPackageName(int pos) {
		if ((pos < 0) || (pos >= this.packageNames.size())) {
			return null;
		}
		return this.packageNames.get(pos);
	}

	public final void clear() {
		this.packageNames.clear();
		this.iconLoader.clear();
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.packageNames.size();
	}

	@Override
	public final Object getItem(int pos) {
		return getPackageName(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = this.inflater.inflate(R.layout.app_list_row, parent, false);
		}
		String pkg = this.packageNames.get(pos);
		ImageView iconView = (ImageView) row.findViewById(android.R.id.icon);
		TextView labelView = (TextView) row.findViewById(android.R.id.text1);
		labelView.setText(getLabel(pkg));
		Drawable icon = (Drawable) IconBitmapCache.getInstance().get(pkg);
		if (icon == null) {
			icon = this.pm.getDefaultActivityIcon();
			this.iconLoader.request(pkg);
		}
		iconView.setImageDrawable(icon);
		return row;
	}

	/**
	 * The package name stands in for the label of a package that is not installed.
	 */
	private String getLabel(String pkg) {
		String label = labels.get(pkg);
		if (label == null) {
			try {
				label = this.pm.getApplicationInfo(pkg, 0).loadLabel(this.pm).toString();
			} catch (PackageManager.NameNotFoundException e) {
				label = pkg;
			}
			labels.put(pkg, label);
		}
		return label;
	}

	/**
	 * Loads requested icons one at a time on the worker thread, stores them in IconBitmapCache as
	 * BitmapDrawables and redraws the rows. While paused, requests wait in the queue.
	 */
	public final class IconLoader {
		private final Handler handler = new Handler(Looper.getMainLooper());
		/** Packages waiting for a load; UI thread only. */
		private final LinkedList<String> queue = new LinkedList<String>();
		private final HashSet<String> queued = new HashSet<String>();
		private boolean paused;
		/** A load is on the worker thread. */
		private boolean running;

		IconLoader() {
		}

		public final void setPaused(boolean paused) {
			this.paused = paused;
			if (!paused) {
				next();
			}
		}

		final void request(String pkg) {
			if (this.queued.add(pkg)) {
				this.queue.add(pkg);
			}
			next();
		}

		final void clear() {
			this.queue.clear();
			this.queued.clear();
		}

		private void next() {
			if (this.paused || this.running || this.queue.isEmpty()) {
				return;
			}
			final String pkg = this.queue.removeFirst();
			this.running = true;
			iconExecutor.execute(new Runnable() {
				@Override
				public void run() {
					final Drawable icon = loadIcon(pkg);
					handler.post(new Runnable() {
						@Override
						public void run() {
							running = false;
							queued.remove(pkg);
							if (icon != null) {
								IconBitmapCache.getInstance().put(pkg, icon);
								notifyDataSetChanged();
							}
							next();
						}
					});
				}
			});
		}

		/**
		 * Worker thread. A package without an icon gets the default one; null only when even
		 * drawing it fails.
		 */
		private Drawable loadIcon(String pkg) {
			try {
				Drawable d;
				try {
					d = pm.getApplicationIcon(pkg);
				} catch (PackageManager.NameNotFoundException e) {
					d = pm.getDefaultActivityIcon();
				}
				if (d instanceof BitmapDrawable) {
					return d;
				}
				// Other kinds (adaptive, vector) are drawn into a bitmap, so the blurred
				// background can use every icon.
				int size = activity.getResources().getDimensionPixelSize(
						android.R.dimen.app_icon_size);
				int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : size;
				int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : size;
				Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				d.setBounds(0, 0, w, h);
				d.draw(canvas);
				return new BitmapDrawable(activity.getResources(), bitmap);
			} catch (RuntimeException e) {
				return null;
			}
		}
	}
}
