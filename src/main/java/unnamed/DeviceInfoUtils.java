package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device and package facts for the support report; every line it appends ends with "$\n", like the
 * report's own lines.
 */
public final class DeviceInfoUtils {

    public static boolean isSystemApp(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * The bytes of the package's first signing certificate, or null when it can't be read.
     */
    public static byte[] getSignature(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0 && signatures[0] != null) {
                return signatures[0].toByteArray();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Who installed the package, and when it was first installed and last updated.
     */
    public static void appendAppInfo(Context ctx, StringBuilder sb) {
        PackageManager pm = ctx.getPackageManager();
        String installer = null;
        try {
            installer = pm.getInstallerPackageName(ctx.getPackageName());
        } catch (Exception e) {
        }
        sb.append("installer:").append(installer == null ? "none" : installer).append("$\n");
        try {
            PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), 0);
            SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);
            sb.append("installed:").append(format.format(new Date(info.firstInstallTime))).append("$\n");
            sb.append("updated:").append(format.format(new Date(info.lastUpdateTime))).append("$\n");
        } catch (Exception e) {
        }
    }

    /**
     * One "mount:" line per line of /proc/mounts; nothing when the file can't be read.
     */
    public static void appendMountInfo(StringBuilder sb) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/mounts"), 2048);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append("mount:").append(line).append("$\n");
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Appends "<label> mount:" (only when withState is set), "<label> total:" and "<label> avail:"
     * for the volume holding path, in bytes; the two sizes are left out when StatFs fails.
     */
    public static void appendStorageStat(String path, String label, boolean withState, StringBuilder sb) {
        if (withState) {
            sb.append(label).append(" mount:").append(StorageStateUtil.getStorageState(new File(path))).append("$\n");
        }
        try {
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availBlocks = stat.getAvailableBlocks();
            sb.append(label).append(" total:").append(totalBlocks * blockSize).append("$\n");
            sb.append(label).append(" avail:").append(availBlocks * blockSize).append("$\n");
        } catch (Exception e) {
        }
    }
}
