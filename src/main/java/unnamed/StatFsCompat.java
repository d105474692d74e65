/*
 * Singleton holder, whose instance has no state, for the API 19 long block count. StorageStateUtil
 * calls getBlockCount only behind an SDK 19 check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.StatFs;

@TargetApi(19)
public class StatFsCompat {
    private static StatFsCompat instance;

    private StatFsCompat() {
    }

    public static StatFsCompat getInstance() {
        if (instance == null) {
            synchronized (StatFsCompat.class) {
                if (instance == null) {
                    instance = new StatFsCompat();
                }
            }
        }
        return instance;
    }

    public static long getBlockCount(StatFs statFs) {
        return statFs.getBlockCountLong();
    }
}
