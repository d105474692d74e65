package unnamed;

import android.content.SharedPreferences;

/**
 * Writes preferences with Editor.apply (API 9 and up); PreferencesUtil checks the level first.
 */
public final class EditorCompat {
	private static EditorCompat instance;

	private EditorCompat() {
	}

	public static EditorCompat getInstance() {
		if (instance == null) {
			instance = new EditorCompat();
		}
		return instance;
	}

	public static void apply(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
