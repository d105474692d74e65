package unnamed;

import android.content.pm.PackageManager;

/**
 * One entry of the block list: a package and which radios to turn off while it is on top.
 */
public class AppInfo {
	public String packageName;
	public boolean blockData;
	public boolean blockWifi;

	public AppInfo(String packageName, boolean blockData, boolean blockWifi) {
		this.packageName = packageName;
		this.blockData = blockData;
		this.blockWifi = blockWifi;
	}

	/**
	 * The application label, or the package name when it is not installed.
	 */
	public String getLabel(PackageManager pm) {
		try {
			return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return packageName;
		}
	}

	public AppInfo copy() {
		return new AppInfo(packageName, blockData, blockWifi);
	}
}
