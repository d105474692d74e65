package unnamed;

/**
 * Told the package of the new top activity when it changes.
 */
public interface PackageListener {
	void onTopAppChanged(String pkg);
}
