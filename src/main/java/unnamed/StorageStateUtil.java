/*
 * Reports a storage state string for a path. From API 19 the platform answers directly. Earlier, a
 * path under the primary external storage takes that storage's state, and any other path counts as
 * mounted when StatFs reports a nonzero block count, otherwise unknown.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public final class StorageStateUtil {

    public static String mountedState;
    public static String unmountedState;
    public static String sharedStorageState;
    public static String removedState;

    public static String getStorageState(File file) {
        String state;
        long blockCount;
        if (SdkVersion.getSdkInt() >= 19) {
            state = Environment.getStorageState(file);
        } else {
            try {
                // Canonical paths are compared, so symlinked or relative spellings of the external
                // directory still match. An IOException falls through to the StatFs probe.
                if (file.getCanonicalPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath())) {
                    return Environment.getExternalStorageState();
                }
            } catch (IOException e) {
            }
            String path = file.getPath();
            try {
                StatFs statFs = new StatFs(path);
                if (SdkVersion.getSdkInt() >= 19) {
                    blockCount = StatFsCompat.getBlockCount(statFs);
                } else {
                    blockCount = statFs.getBlockCount();
                }
                // A zero block count yields unknown, as does any failure constructing or querying
                // StatFs, such as a missing path.
                if (blockCount == 0) {
                    return "unknown";
                }
                state = "mounted";
            } catch (Throwable e) {
                state = "unknown";
            }
        }
        return state;
    }
}
