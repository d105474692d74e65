/*
 * Process-wide singleton that reaches a WiMAX system service through reflection. It tries the
 * service names "wimax" then "WiMax", and the method pairs setWimaxEnabled/isWimaxEnabled then
 * set4GEnabled/is4GEnabled. Unless both a setter and a query are found, the manager and both
 * methods are cleared, so a non-null wimaxManager means the radio can be both set and read.
 * setWimaxEnabled and isWimaxEnabled return false when the radio is unavailable or the reflective
 * call throws.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class WimaxController {
	private final static String TAG = WimaxController.class.getSimpleName();
	private static volatile WimaxController instance;
	private Context appContext;
	Object wimaxManager;
	private Method setWimaxMethod;
	private Method isWimaxMethod;
	
	/**
	 * Double-checked locking on the volatile field creates a single instance; only the first
	 * caller's context is used.
	 */
	public static WimaxController getInstance(Context context) {
		if (instance == null) {
			synchronized (WimaxController.class) {
				if (instance == null) {
					instance = new WimaxController(context);
				}
			}
		}
		
		return instance;
	}
	
	private WimaxController(Context context) {
		// Only the application context is kept, so the singleton never holds on to an activity.
		appContext = context.getApplicationContext();
        Object mgr = appContext.getSystemService("wimax"); //$NON-NLS-1$
        String name = "wimax"; //$NON-NLS-1$
        if (mgr == null) {
            mgr = appContext.getSystemService("WiMax"); //$NON-NLS-1$
            name = "WiMax"; //$NON-NLS-1$
        }
        wimaxManager = mgr;
        
        if (wimaxManager == null) {
            setWimaxMethod = null;
            isWimaxMethod = null;
        } else {
        	Class<?> cls = wimaxManager.getClass();
        	AppLogger.logMessage(appContext, "wimax mgr:" + name + "," + cls.getName());
        	try {
        		setWimaxMethod = cls.getMethod("setWimaxEnabled", Boolean.TYPE);
	            AppLogger.logMessage(appContext, "setWimaxEnabled() found");
        	} catch (Exception e) {
        		setWimaxMethod = null;
        	}
        	if (setWimaxMethod == null) {
	        	try {
	        		setWimaxMethod = cls.getMethod("set4GEnabled", Boolean.TYPE);
	        		setWimaxMethod.setAccessible(true);
		            AppLogger.logMessage(appContext, "set4GEnabled() found");
	        	} catch (Exception e) {
	        		setWimaxMethod = null;
	        	}
        	}

        	try {
        		isWimaxMethod = cls.getMethod("isWimaxEnabled");
	            AppLogger.logMessage(appContext, "isWimaxEnabled() found");
        	} catch (Exception e) {
        		isWimaxMethod = null;
        	}
        	if (isWimaxMethod == null) {
	        	try {
	        		isWimaxMethod = cls.getMethod("is4GEnabled");
	        		isWimaxMethod.setAccessible(true);
		            AppLogger.logMessage(appContext, "is4GEnabled() found");
	        	} catch (Exception e) {
	        		isWimaxMethod = null;
	        	}
        	}

        	// Example: if setWimaxEnabled is found but neither query method is, everything is
        	// cleared and WiMAX reads as unavailable.
        	if (setWimaxMethod == null || isWimaxMethod == null) {
        		setWimaxMethod = null;
	            isWimaxMethod = null;
	            wimaxManager = null;
        	}
        }
	}
	
	final boolean setWimaxEnabled(boolean enable) {
		boolean done = false;
        if (setWimaxMethod == null) {
            return done;
        }

        try {
            done = ((Boolean)setWimaxMethod.invoke(wimaxManager, 
            		Boolean.valueOf(enable)));
            // A false return from the service is logged; an exception is logged as an error below
            // and also gives false.
            if (!done) {
                AppLogger.logMessage(appContext, "SetWimaxEnabled(" + enable + ")=>" + done);
            }
        }
        catch (Exception ex) {
            AppLogger.logException(appContext, "SetWimaxEnabled(" + enable + ")=>error", ex);
        }
        return done;
    }
    
    final boolean isWimaxEnabled() {
        boolean enabled = false;
        if (isWimaxMethod == null) {
            return enabled;
        }

        try {
            enabled = ((Boolean)isWimaxMethod.invoke(wimaxManager)).booleanValue();
        }
        catch (Exception ex) {
            AppLogger.logException(appContext, "IsWimaxEnabled()=>error", ex);
        }
        
        return enabled;
    }
}
