package unnamed;

import android.annotation.TargetApi;
import android.os.Environment;

@TargetApi(9)
public class StorageUtils {
    public static boolean isExternalStorageRemovable() {
        // This platform call needs API 9, matching the class's TargetApi.
        return Environment.isExternalStorageRemovable();
    }
}
