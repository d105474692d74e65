package unnamed;

import android.content.SharedPreferences;

/**
 * Writes preferences with Editor.apply (API 9 and up); PreferencesUtil checks the level first.
 */
public final class EditorCompat {
	public static void apply(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
