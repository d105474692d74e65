package unnamed;

import java.lang.reflect.Method;

/**
 * Reads android.os.SystemProperties through reflection; every failure falls back to a neutral
 * value instead of throwing.
 */
public final class SystemPropertiesReader {

    private static boolean initialized;
    private static Class<?> systemPropertiesClass;
    private static Method getMethod;
    private static Method getWithDefaultMethod;
    private static Method getIntMethod;
    private static Method getLongMethod;
    private static Method getBooleanMethod;

    public static String get(String str) {
        String str2 = null;
        init();
        if (getMethod != null) {
            try {
                // Returns null when the method is missing or the call fails.
                str2 = (String) getMethod.invoke(null, new Object[]{str});
            } catch (Exception e) {
            }
        }
        return str2;
    }

    public static String getWithDefault(String str, String str2) {
        init();
        if (getWithDefaultMethod != null) {
            try {
                // The caller's default comes back if the lookup is unavailable or throws.
                str2 = (String) getWithDefaultMethod.invoke(null, new Object[]{str, str2});
            } catch (Exception e) {
            }
        }
        return str2;
    }

    public static boolean getBoolean(String str) {
        boolean z = false;
        init();
        if (getBooleanMethod != null) {
            try {
                // Returns false on any failure, including a missing method.
                z = ((Boolean) getBooleanMethod.invoke(null, new Object[]{str, Boolean.valueOf(false)})).booleanValue();
            } catch (Exception e) {
            }
        }
        return z;
    }

    private static void init() {
        if (!initialized) {
            // Set before the lookups, so a missing class or method is not retried on later calls.
            initialized = true;
            try {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                // Each method is looked up separately, so one missing signature doesn't lose the
                // others.
                try {
                    getMethod = systemPropertiesClass.getMethod("get", new Class[]{String.class});
                    getMethod.setAccessible(true);
                } catch (Exception e) {
                }
                try {
                    getWithDefaultMethod = systemPropertiesClass.getMethod("get", new Class[]{String.class, String.class});
                    getWithDefaultMethod.setAccessible(true);
                } catch (Exception e2) {
                }
                try {
                    getIntMethod = systemPropertiesClass.getMethod("getInt", new Class[]{String.class, Integer.TYPE});
                    getIntMethod.setAccessible(true);
                } catch (Exception e3) {
                }
                try {
                    getLongMethod = systemPropertiesClass.getMethod("getLong", new Class[]{String.class, Long.TYPE});
                    getLongMethod.setAccessible(true);
                } catch (Exception e4) {
                }
                try {
                    getBooleanMethod = systemPropertiesClass.getMethod("getBoolean", new Class[]{String.class, Boolean.TYPE});
                    getBooleanMethod.setAccessible(true);
                } catch (Exception e5) {
                }
            } catch (ClassNotFoundException e6) {
                systemPropertiesClass = null;
            }
        }
    }
}
