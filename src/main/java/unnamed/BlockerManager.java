package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The block list and the app tracked on top. The list is kept as JSON in the "black_list" prefs
 * (MODE_MULTI_PROCESS) and read again whenever the stored text changed, so the service process
 * sees edits made in the windows without a restart.
 */
public class BlockerManager {
	/** Local broadcast sent after every change of the list. */
	public static final String ACTION_CHANGED = "com.lorsaza.gphone.NetBlocker.BLACK_LIST_CHANGED";
	private static final String KEY_APPS = "apps";

	private static BlockerManager instance;
	private final Context appContext;
	private final ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	/** The stored text the list was last built from. */
	private String loadedJson;
	private boolean loaded;

	/** Index in the list of the blocked app now on top, -1 when none. */
	public int selectedIndex = -1;
	public String topPackage;
	/** Whether a blocked app was on top at the last setTop. */
	private boolean blackOnTop;

	public static synchronized BlockerManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new BlockerManager(ctx.getApplicationContext());
		}
		return instance;
	}

	private BlockerManager(Context appContext) {
		this.appContext = appContext;
	}

	public synchronized AppInfo findApp(String pkg) {
		reload();
		int i = indexOf(pkg);
		return i < 0 ? null : apps.get(i);
	}

	public synchronized ArrayList<AppInfo> getBlackApps() {
		reload();
		return new ArrayList<AppInfo>(apps);
	}

	public synchronized boolean hasBlockedApps() {
		reload();
		return !apps.isEmpty();
	}

	/**
	 * Null when the index is out of range (-1 included).
	 */
	public synchronized AppInfo getAppInfo(int index) {
		reload();
		return index >= 0 && index < apps.size() ? apps.get(index) : null;
	}

	/**
	 * Tracks pkg as the top app. True when the top package, or whether a blocked app is on top,
	 * changed since the last call.
	 */
	public synchronized boolean setTop(String pkg) {
		reload();
		int index = indexOf(pkg);
		boolean changed = !TextUtils.equals(pkg, topPackage) || (index >= 0) != blackOnTop;
		topPackage = pkg;
		selectedIndex = index;
		blackOnTop = index >= 0;
		return changed;
	}

	public synchronized boolean isBlackOnTop() {
		return selectedIndex >= 0;
	}

	public synchronized void resetTop() {
		topPackage = null;
		selectedIndex = -1;
		blackOnTop = false;
	}

	/**
	 * Adds or replaces the entry of info's package; an entry blocking nothing leaves the list.
	 */
	public synchronized void save(AppInfo info) {
		reload();
		int i = indexOf(info.packageName);
		if (info.blockData || info.blockWifi) {
			if (i >= 0) {
				apps.set(i, info.copy());
			} else {
				apps.add(info.copy());
			}
		} else if (i >= 0) {
			apps.remove(i);
		}

		JSONArray array = new JSONArray();
		try {
			for (AppInfo app : apps) {
				JSONObject o = new JSONObject();
				o.put("p", app.packageName);
				o.put("d", app.blockData);
				o.put("w", app.blockWifi);
				array.put(o);
			}
		} catch (JSONException e) {
		}
		loadedJson = array.toString();
		// commit, not apply: the service process reads the file as soon as it is told.
		getPrefs().edit().putString(KEY_APPS, loadedJson).commit();
		selectedIndex = indexOf(topPackage);

		LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(ACTION_CHANGED));
	}

	private SharedPreferences getPrefs() {
		return appContext.getSharedPreferences("black_list", Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Rebuilds the list when the stored text differs from the one it was built from.
	 */
	private void reload() {
		String json = getPrefs().getString(KEY_APPS, null);
		if (loaded && TextUtils.equals(json, loadedJson)) {
			return;
		}
		apps.clear();
		if (json != null) {
			try {
				JSONArray array = new JSONArray(json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					apps.add(new AppInfo(o.getString("p"), o.optBoolean("d"), o.optBoolean("w")));
				}
			} catch (JSONException e) {
				AppLogger.logException(appContext, "black list", e);
			}
		}
		loadedJson = json;
		loaded = true;
		selectedIndex = indexOf(topPackage);
	}

	private int indexOf(String pkg) {
		if (pkg != null) {
			for (int i = 0; i < apps.size(); i++) {
				if (pkg.equals(apps.get(i).packageName)) {
					return i;
				}
			}
		}
		return -1;
	}
}
