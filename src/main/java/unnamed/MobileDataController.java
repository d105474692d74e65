/*
 * Switches mobile data on or off, either by running a decoded shell command through su or by
 * calling TelephonyManager.setDataEnabled through reflection. Both paths cache their lookups in
 * static fields, so decoding and the method lookup each run at most once per process. A failed
 * decode is cached as "", and from then on the shell path returns false without running anything.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lorsaza.gphone.NetBlocker.CoreApp;

import java.lang.reflect.Method;

public final class MobileDataController {
	private static String enableCommand;
	private static String disableCommand;
	
	private static boolean resolved;
	private static Method setDataEnabledMethod;
	
	public static boolean setMobileDataByShell(boolean enable) {
		boolean done = false;
    	
    	// Decoded only once; a failure stores "", so later calls return false at once without
    	// decoding again.
    	if (enableCommand == null) {
    		String s = null;
    		
    		try {
    			s = StringDecoder.decode("c3ZjIGRhdGEgZW5hYmxl");
    		} catch (Exception e) {
    		}
    		
    		enableCommand = s == null ? "" : s;
    	}
    	
    	if (enableCommand.length() == 0) {
    		return done;
    	}
    	
    	if (disableCommand == null) {
    		String s = null;
    		
    		try {
    			s = StringDecoder.decode("c3ZjIGRhdGEgZGlzYWJsZQ==");
    		} catch (Exception e) {
    		}
    		
    		disableCommand = s == null ? "" : s;
    	}
    	
    	if (disableCommand.length() == 0) {
    		return done;
    	}
    	
    	String cmd = enable ? enableCommand : disableCommand;
    	StringBuilder sb = new StringBuilder();
    	// Success needs exit code 0 and no "failed" anywhere in the captured output; in every
    	// other case the output is logged and false is returned.
    	if (0 == RootUtil.runSu(cmd, sb) && 
    			sb.indexOf("failed") < 0) {
    		done = true;
        } else {
        	AppLogger.logMessage(CoreApp.getInstance(), "EnableMobileData error [" + 
        			sb.toString() + "]");
        }
			
		return done;
	}
	
	public static boolean setMobileDataByTelephony(boolean enable) {
        CoreApp app = CoreApp.getInstance();
        
        // The lookup is tried once. resolved is set even when it fails, so a missing method makes
        // every later call return false without another try.
        if (!resolved) {
        	try {
        		setDataEnabledMethod = TelephonyManager.class.getMethod("setDataEnabled", Boolean.TYPE);
        		setDataEnabledMethod.setAccessible(true);
        	} catch (Exception e) {
	            AppLogger.logException(app, "EnableMobileData()", e);
        	}
        	resolved = true;
        }
        
        if (setDataEnabledMethod != null) {
        	// The telephony service is fetched lazily and kept on the shared app object for later
        	// calls.
        	if (app.telephonyManager == null) {
        		app.telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        	}
    		TelephonyManager tm = app.telephonyManager;

	        try {
	        	setDataEnabledMethod.invoke(tm, Boolean.valueOf(enable));
	            return true;
	        } catch (Exception ex) {
	        	AppLogger.logException(app, "EnableMobileData error", ex);
	        }
        }

        return false;
	}
}
