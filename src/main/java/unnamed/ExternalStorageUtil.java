/*
 * API 8 storage helpers behind a lazily created singleton whose instance holds no state.
 * getExternalFilesDir returns the app's external files directory. isOnExternalStorage tells
 * whether a package is installed on external storage by testing FLAG_EXTERNAL_STORAGE in its
 * ApplicationInfo.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

@TargetApi(8)
public class ExternalStorageUtil {
    private static ExternalStorageUtil instance;

    private ExternalStorageUtil() {
    }

    public static ExternalStorageUtil getInstance() {
        if (instance == null) {
            synchronized (ExternalStorageUtil.class) {
                if (instance == null) {
                    instance = new ExternalStorageUtil();
                }
            }
        }
        return instance;
    }

    public static File getExternalFilesDir(Context context) {
        // A null type asks for the root of the app-specific external files directory rather than a
        // typed subfolder.
        return context.getExternalFilesDir(null);
    }

    public static boolean isOnExternalStorage(Context context, String packageName) {
        boolean onExternal = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // An unknown package name yields false.
            if ((packageManager.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                onExternal = true;
            }
            return onExternal;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
