/*
 * Adapter fed with AppInfo objects: setPackages takes their package names in list order and passes
 * them to the base adapter.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

class PackageListAdapter extends BaseAppListAdapter {
	PackageListAdapter(Activity activity) {
		super(activity);
	}

	public final void setPackages(ArrayList<AppInfo> apps) {
		ArrayList<String> packageNames = new ArrayList<String>(apps.size());
		Iterator<AppInfo> it = apps.iterator();
		while (it.hasNext()){
			AppInfo info = it.next();
			packageNames.add(info.packageName);
		}
		super.setPackageNames(packageNames);
	}

	/**
	 * Calls with plain name lists are ignored; only setPackages reaches the base setter.
	 */
	@Override
	@Deprecated
	public final void setPackageNames(ArrayList<String> apps) {
	}
}
