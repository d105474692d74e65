/*
 * Each put writes one long into the preferences file named by its section, in multi-process mode,
 * so other processes see it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists named statistics, one SharedPreferences file per section.
 */
public class StatsStore {
	private final Context context;

	public StatsStore(Context context) {
		this.context = context;
	}

	public void put(String section, String key, Long value) {
		SharedPreferences.Editor e = context.getSharedPreferences(section,
				Context.MODE_MULTI_PROCESS).edit();
		// A null value throws here when unboxed.
		PreferencesUtil.applyOrCommit(e.putLong(key, value.longValue()));
	}
}
