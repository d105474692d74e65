package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PlayServicesUtils {
    private static final String PACKAGE_NAME = "com.google.android.gms";

    /**
     * {versionName (String), versionCode (Integer)} of Google Play services, or null when it is not
     * installed.
     */
    public static Object[] getVersionInfo(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return new Object[]{info.versionName, Integer.valueOf(info.versionCode)};
        } catch (Exception e) {
            return null;
        }
    }
}
