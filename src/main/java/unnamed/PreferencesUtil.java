/*
 * SharedPreferences helpers. applyOrCommit saves an editor asynchronously when apply is available
 * and synchronously otherwise. loadStringCollection reads a string list stored as a JSON array.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public final class PreferencesUtil {

    private static Boolean applySupported;

    public static boolean applyOrCommit(SharedPreferences.Editor editor) {
        if (SdkVersion.getSdkInt() >= 9) {
            // The reflection lookup runs once and its answer is kept in applySupported. getMethod
            // throws rather than returning null when apply is missing, so the catch is what yields
            // false.
            if (applySupported == null) {
                try {
                    applySupported = SharedPreferences.Editor.class.getMethod("apply") != null;
                } catch (Exception e) {
                    applySupported = false;
                }
            }
            if (applySupported) {
                EditorCompat.apply(editor);
                return true;
            }
        }
        // Below API 9, or without apply, commit writes synchronously and its success flag is
        // returned, while the apply path always reports true.
        return editor.commit();
    }

    /**
     * A missing key returns the given default. A present key returns target with the parsed
     * entries appended, even if parsing failed partway.
     */
    public static Collection<String> loadStringCollection(SharedPreferences prefs, String key, Collection<String> def, Collection<String> target) {
        String json = prefs.getString(key, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // For example, a stored value ["a","b"] appends "a" then "b" to target.
                    // Duplicates follow target's own rules.
                    target.add(array.optString(i));
                }
            } catch (JSONException e) {
            }
            // Switching to target happens even after a JSONException, so a malformed value still
            // returns target rather than def.
            def = target;
        }
        return def;
    }
}
