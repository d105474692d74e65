package unnamed;

import android.content.Context;

import java.util.zip.ZipFile;

public final class ApkBuildTime {
    // Modification time of an entry inside the installed APK, 0 if it can't be read.
    public static long getBuildTime(Context context) {
        long buildTime = 0;
        try {
            String entryName = StringLookup.decode("IAMPBxYdB20LCww", Context.class.getSimpleName());
            ZipFile zipFile = new ZipFile(context.getPackageCodePath());
            // A missing entry makes getEntry return null and the resulting exception yields 0.
            // getTime is in epoch millis, or -1 if the entry has none.
            buildTime = zipFile.getEntry(entryName).getTime();
            zipFile.close();
        } catch (Exception e) {
        }
        return buildTime;
    }
}
