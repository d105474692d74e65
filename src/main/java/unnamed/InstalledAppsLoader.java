/*
 * Loads, in the background, the package names of apps that expose an info or launcher main
 * activity, ordered by label ignoring case. Packages from both queries are merged in a set and
 * their labels resolved through PackageManager. The two parallel lists are then sorted together,
 * so each name keeps its label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class InstalledAppsLoader extends AppLoaderBase {
	private static final String TAG = InstalledAppsLoader.class.getSimpleName();

	public InstalledAppsLoader(Context ctx, Bundle args) {
		super(ctx, args);
	}

	@Override
	public final Object loadInBackground() {
		return loadSortedPackages();
	}

	private ArrayList<String> loadSortedPackages() {
		PackageManager pm = context.getPackageManager();
		// The set drops duplicates; for example, an app with both a launcher and an info activity
		// is listed once.
		HashSet<String> pkgList = new HashSet<String>(128);
		pkgList = collectLauncherPackages(pm, pkgList);
		int count = 0;
		int pkgCount = pkgList.size();
		ArrayList<String> packages = new ArrayList<String>(pkgCount);
		ArrayList<String> labels = new ArrayList<String>(pkgCount);
		if(pkgCount > 0) {
			Iterator<String> it = pkgList.iterator();
			while(it.hasNext()) {
				String pkg = it.next();
				if(pkg != null) {
					// A package that cannot be found, for example because it was uninstalled since
					// the query, is skipped and not counted.
					try {
						ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
						packages.add(pkg);
						labels.add(info.loadLabel(pm).toString());
						count++;
					} catch (PackageManager.NameNotFoundException e) {
					}
				}
			}
			int i, iMax, j;
			String tempStr;
			// Exchange sort over count entries, O(n²): whenever label i sorts after label j, the
			// labels and the packages at i and j are both swapped. Example: labels [mail, Clock]
			// compare greater than 0, so they become [Clock, mail] with their packages following.
			for(i = 0, iMax = count - 1; i < iMax; i++) {
				for(j = i + 1; j < count; j++) {
					if(labels.get(i).compareToIgnoreCase(labels.get(j)) > 0) {
						tempStr = labels.get(i);
						labels.set(i, labels.get(j));
						labels.set(j, tempStr);
						tempStr = packages.get(i);
						packages.set(i, packages.get(j));
						packages.set(j, tempStr);
					}
				}
			}
		}
		return packages;
	}

	private static HashSet<String> collectLauncherPackages(
			PackageManager pm, HashSet<String> pkgList) {
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_INFO);
		List<ResolveInfo> apps = null;
		// A failing query is ignored and adds no packages; the second query still runs.
		try {
			apps = pm.queryIntentActivities(intent, 0);
		} catch(Throwable ignored) {
		}
		if(apps != null) {
			for(final ResolveInfo app : apps) {
				pkgList.add(app.activityInfo.packageName);
			}
		}

		intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		apps = null;
		try {
			apps = pm.queryIntentActivities(intent, 0);
		} catch(Throwable ignored) {
		}
		if(apps != null) {
			for(final ResolveInfo app : apps) {
				pkgList.add(app.activityInfo.packageName);
			}
		}

		return pkgList;
	}
}
