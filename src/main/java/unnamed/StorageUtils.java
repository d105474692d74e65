package unnamed;

import android.annotation.TargetApi;
import android.os.Environment;

@TargetApi(9)
public class StorageUtils {
    private static StorageUtils instance;

    private StorageUtils() {
    }

    public static StorageUtils getInstance() {
        if (instance == null) {
            synchronized (StorageUtils.class) {
                if (instance == null) {
                    instance = new StorageUtils();
                }
            }
        }
        return instance;
    }

    public static boolean isExternalStorageRemovable() {
        // This platform call needs API 9, matching the class's TargetApi.
        return Environment.isExternalStorageRemovable();
    }
}
