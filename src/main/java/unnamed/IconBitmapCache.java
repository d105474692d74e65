package unnamed;

import android.support.v4.util.LruCache;

/**
 * Process-wide cache of app icons (Drawables) by package name; the least recently used entries
 * are dropped beyond the size limit.
 */
public final class IconBitmapCache extends LruCache<String, Object> {
	/** Number of icons kept. */
	private static final int MAX_ENTRIES = 256;
	private static IconBitmapCache instance;

	private IconBitmapCache() {
		super(MAX_ENTRIES);
	}

	public static synchronized IconBitmapCache getInstance() {
		if (instance == null) {
			instance = new IconBitmapCache();
		}
		return instance;
	}
}
