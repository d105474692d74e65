/*
 * Reads and switches the wifi, WiMAX and mobile-data radios, and after each successful switch
 * records a "turn_off_..." flag in the multi-process "app_opts" preferences. Below Lollipop,
 * mobile data goes through a reflected ConnectivityManager.setMobileDataEnabled. From Lollipop it
 * needs root mode and a root uid, then uses MobileDataController's telephony path when the
 * telephony-data permission is held and its shell path otherwise. The can-toggle checks combine
 * the current radio state with RadioState's remembered disabled flags. Reflected methods are
 * looked up once and cached in static fields, and failed lookups are cached too.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.lorsaza.gphone.NetBlocker.CoreApp;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

import java.lang.reflect.Method;

//Controllers for Wifi and mobile data
public class NetworkToggler {
	private final static String TAG = NetworkToggler.class.getSimpleName();

    private static boolean setMobileDataResolved;
    private static Method setMobileDataMethod;
    private static boolean getMobileDataResolved;
	private static Method getMobileDataMethod;
    /**
     * Tri-state cache: null until the feature is first queried, and null again when that query
     * throws.
     */
    private static Boolean hasWifiFeature;
	
	private static boolean isWifiEnabled() {
    	boolean enabled = false;
        CoreApp app = CoreApp.getInstance();
    	if (hasWifiFeature == null) {
    		try {
    			hasWifiFeature = app.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    		} catch (Throwable e) {// simply ignore
    			hasWifiFeature = null;
    		}
        }

    	if (hasWifiFeature) {
	        try {
	            int state = app.getWifiManager().getWifiState();
	
	            switch (state) {
	            case WifiManager.WIFI_STATE_ENABLED:
	            case WifiManager.WIFI_STATE_ENABLING:
	                enabled = true;
	                break;
	            case WifiManager.WIFI_STATE_DISABLING:
	            case WifiManager.WIFI_STATE_DISABLED:
	                enabled = false;
	                break;
	            // An UNKNOWN state is logged and reported as enabled.
	            case WifiManager.WIFI_STATE_UNKNOWN:
	                AppLogger.logMessage(app, "isWifiEnabled(): UNKNOWN return ENABLED instead");
                	enabled = true;
	                break;
	            }
	        }
	        catch (Exception ex) {
	            AppLogger.logException(app, "isWifiEnabled()", ex);
	        }
    	}
    	
    	return enabled;
    }

	// To enable/disable wifi
    // requires permissions: CHANGE_WIFI_STATE
    public static boolean setWifiEnabled(boolean enabled) {
        boolean done = false;
        Context app = CoreApp.getInstance();

        try {
            done = CoreApp.getInstance().getWifiManager().setWifiEnabled(enabled);
        }
        catch (Exception ex) {
            AppLogger.logException(app, "EnableWifi()", ex);
        }

        // On success the opposite of the requested state is stored, so "turn_off_wifi" becomes
        // true after wifi is switched off. For example, setWifiEnabled(false) succeeding stores
        // true.
        if (done) {
        	enabled = !enabled;
            SharedPreferences sp = app.getSharedPreferences("app_opts", Context.MODE_MULTI_PROCESS);
            PreferencesUtil.applyOrCommit(sp.edit().putBoolean("turn_off_wifi", enabled));
        }
        
        return done;
    }
    
    /**
     * WimaxController clears its manager unless it found both a setter and a query method, so this
     * is true only when WiMAX can be both set and read.
     */
    public static boolean isWimaxAvailable() {
    	return WimaxController.getInstance(CoreApp.getInstance()).wimaxManager != null;
    }

    public static boolean setWimaxEnabled(boolean enable) {
        Context app = CoreApp.getInstance();
        WimaxController wimax = WimaxController.getInstance(app);
        final boolean done = wimax.setWimaxEnabled(enable);
        if (done) {
        	// Stored inverted, as for wifi: a successful setWimaxEnabled(false) stores
        	// "turn_off_wimax" = true.
        	enable = !enable;
            SharedPreferences sp = app.getSharedPreferences("app_opts", Context.MODE_MULTI_PROCESS);
            PreferencesUtil.applyOrCommit(sp.edit().putBoolean("turn_off_wimax", enable));
        }
        
        return done;
    }

    /**
     * True only when mobile data is currently off and RadioState.wasDataDisabled(ctx) is false.
     */
    public static boolean canToggleMobileData(final Context ctx) {
    	return !isSysMobileDataEnabled() && !RadioState.wasDataDisabled(ctx);
    }

    /**
     * True only when wifi reads as off and RadioState.wasWifiDisabled is false; a device without
     * the wifi feature reads as off here.
     */
    public static boolean canToggleWifi(final Context ctx) {
    	return !isWifiEnabled() && !RadioState.wasWifiDisabled(ctx);
    }
    
    public static boolean canToggleWimax(final Context ctx) {
    	return !WimaxController.getInstance(CoreApp.getInstance()).isWimaxEnabled() && 
    			!RadioState.wasWimaxDisabled(ctx);
    }
    
    /**
     * Below Lollipop control is always allowed; from Lollipop it needs both the root-mode
     * preference and a root uid.
     */
    public static boolean canControlMobileData(final Context ctx) {
    	return SdkVersion.getSdkInt() < Build.VERSION_CODES.LOLLIPOP ||
    			(PrefWnd.isRootModeOn(ctx) && RootUtil.isRootUid());
    }
    
    private static boolean isSysMobileDataEnabled() {
    	CoreApp app = CoreApp.getInstance();
        ConnectivityManager cm = app.getConnectivityManager();
        boolean enabled = false;
        
        // Resolved once; if the method is missing, each later call logs "not found" and reports
        // data as disabled.
        if (!getMobileDataResolved) {
        	try {
	        	getMobileDataMethod = ConnectivityManager.class.getMethod("getMobileDataEnabled");
				getMobileDataMethod.setAccessible(true);
        	} catch (Exception e) {
	            AppLogger.logException(app, "IsSysMobileDataEnabledOptionOn()", e);
        	}
        	getMobileDataResolved = true;
        }
        

        if (getMobileDataMethod != null) {
        	try {
				enabled = (Boolean)getMobileDataMethod.invoke(cm);
			}
			catch (Exception e) {
	            AppLogger.logException(app, "IsSysMobileDataEnabledOptionOn()", e);
			}
        } else {
        	AppLogger.logMessage(app, "cm.getMobileDataEnabled() not found");
        }
        
        return enabled;
    }

    public static boolean setMobileDataEnabled(boolean enable) {
    	CoreApp ctx = CoreApp.getInstance();
    	boolean done = false;
    	
    	// From Lollipop the telephony path is used when its permission is held, otherwise the su
    	// shell command; without root control nothing is tried and false is returned.
    	if (SdkVersion.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
    		if (canControlMobileData(ctx)) {
    			if (PermissionChecks.hasTelephonyDataPermission(ctx)) {
    				done = MobileDataController.setMobileDataByTelephony(enable);
    			} else {
    				done = MobileDataController.setMobileDataByShell(
    						enable);
    			}
    		} else {
    			AppLogger.logMessage(ctx, "need root to toggle mobile data");
    		}
    	} else {
            ConnectivityManager cm = ctx.getConnectivityManager();
            // The reflected setter is looked up only on the first call, and a failed lookup is
            // remembered as well.
            if (!setMobileDataResolved) {
            	try {
            		setMobileDataMethod = ConnectivityManager.class.getMethod("setMobileDataEnabled", Boolean.TYPE);
    	            setMobileDataMethod.setAccessible(true);
            	} catch (Exception e) {
    	            AppLogger.logException(ctx, "EnableMobileData()", e);
            	}
            	setMobileDataResolved = true;
            }
            if (setMobileDataMethod != null) {// run reflect setMobileDataEnabled() if available
		        try {
		            setMobileDataMethod.invoke(cm, Boolean.valueOf(enable));
		            done = true;
		        } catch (Exception ex) {
		            AppLogger.logException(ctx, "EnableMobileData()", ex);
		        }
    		} else {
    			AppLogger.logMessage(ctx, "cm.setMobileDataEnabled() not found");
	        }
    	}
        
        if (done) {
        	// Inverted before storing: a successful enable stores "turn_off_mobile_data" = false.
        	enable = !enable;
            SharedPreferences sp = ctx.getSharedPreferences("app_opts", Context.MODE_MULTI_PROCESS);
        	PreferencesUtil.applyOrCommit(sp.edit().
                    putBoolean("turn_off_mobile_data", enable));
        }
        
        return done;
    }
}
