package unnamed;

/**
 * Platform checks.
 */
public final class OsUtil {
	/**
	 * The platform action bar, whose container can be looked up and watched, exists from API 11.
	 */
	public static boolean canTrackActionBar() {
		return SdkVersion.getSdkInt() >= 11;
	}
}
