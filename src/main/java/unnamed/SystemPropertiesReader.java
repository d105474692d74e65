/*
 * Reads Android system properties through reflection on android.os.SystemProperties. Every getter
 * first calls init, which looks up the class and its accessors once and keeps each found Method in
 * a static field. A getter whose Method was not found, or whose invocation throws, returns its
 * fallback: null for get, the caller's default for getWithDefault and false for getBoolean.
 */
package unnamed;

import java.lang.reflect.Method;

public final class SystemPropertiesReader {

    /**
     * Set before the lookups start, so a class or method missing on the first call stays missing
     * for the life of the process.
     */
    private static boolean initialized;
    private static Class<?> systemPropertiesClass;
    private static Method getMethod;
    private static Method getWithDefaultMethod;
    private static Method getIntMethod;
    private static Method getLongMethod;
    private static Method getBooleanMethod;

    public static String get(String key) {
        String value = null;
        init();
        if (getMethod != null) {
            try {
                // The null receiver works because SystemProperties.get is static.
                value = (String) getMethod.invoke(null, new Object[]{key});
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static String getWithDefault(String key, String def) {
        init();
        if (getWithDefaultMethod != null) {
            try {
                // def is replaced only when the invocation succeeds; on an exception the caller's
                // default comes back unchanged.
                def = (String) getWithDefaultMethod.invoke(null, new Object[]{key, def});
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static boolean getBoolean(String key) {
        boolean value = false;
        init();
        if (getBooleanMethod != null) {
            try {
                // The platform is given false as the default, so an unset property and a failed
                // call both read as false.
                value = ((Boolean) getBooleanMethod.invoke(null, new Object[]{key, Boolean.valueOf(false)})).booleanValue();
            } catch (Exception e) {
            }
        }
        return value;
    }

    private static void init() {
        if (!initialized) {
            initialized = true;
            try {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                try {
                    getMethod = systemPropertiesClass.getMethod("get", new Class[]{String.class});
                    // Each lookup has its own try, so one missing overload leaves the others
                    // usable.
                    getMethod.setAccessible(true);
                } catch (Exception e) {
                }
                try {
                    getWithDefaultMethod = systemPropertiesClass.getMethod("get", new Class[]{String.class, String.class});
                    getWithDefaultMethod.setAccessible(true);
                } catch (Exception e) {
                }
                try {
                    getIntMethod = systemPropertiesClass.getMethod("getInt", new Class[]{String.class, Integer.TYPE});
                    getIntMethod.setAccessible(true);
                } catch (Exception e) {
                }
                try {
                    getLongMethod = systemPropertiesClass.getMethod("getLong", new Class[]{String.class, Long.TYPE});
                    getLongMethod.setAccessible(true);
                } catch (Exception e) {
                }
                try {
                    getBooleanMethod = systemPropertiesClass.getMethod("getBoolean", new Class[]{String.class, Boolean.TYPE});
                    getBooleanMethod.setAccessible(true);
                } catch (Exception e) {
                }
            } catch (ClassNotFoundException e) {
                // With the class missing, every Method field stays null and every getter returns
                // its fallback.
                systemPropertiesClass = null;
            }
        }
    }
}
