package unnamed;

import android.content.SharedPreferences;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public final class PreferencesUtil {

    private static Boolean applySupported;

    /**
     * Returns true after apply without knowing the disk outcome; only commit reports a real
     * failure.
     */
    public static boolean applyOrCommit(SharedPreferences.Editor editor) {
        boolean z = true;
        if (SdkVersion.getSdkInt() >= 9) {
            // The reflection check runs once and is cached. Below API 9, commit is always used.
            if (applySupported == null) {
                try {
                    String str = "apply";
                    applySupported = SharedPreferences.Editor.class.getMethod(str) != null;
                } catch (Exception e) {
                    applySupported = false;
                }
            }
            if (applySupported) {
                EditorCompat.getInstance();
                EditorCompat.apply(editor);
                return true;
            }
        }
        z = editor.commit();
        return z;
    }

    /**
     * A missing key returns the given default. A present key returns collection2 with the parsed
     * entries appended, even if parsing failed partway.
     */
    public static Collection<String> loadStringCollection(SharedPreferences sharedPreferences, String str, Collection<String> collection, Collection<String> collection2) {
        String string = sharedPreferences.getString(str, null);
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONArray(string);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    collection2.add(jSONArray.optString(i));
                }
            } catch (JSONException e) {
            }
            collection = collection2;
        }
        return collection;
    }
}
