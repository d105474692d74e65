/*
 * Checks whether this app or its caller holds two permissions whose names are decoded from encoded
 * strings on first use and then cached in static fields. A decode failure is cached as "", and an
 * empty name or any Throwable from the check makes the answer false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecks {
	private static String wssPermission;
	
	/**
	 * The WSS permission's name; "" when it does not decode.
	 */
	public static String getWssPermission() {
    	// The decoded name is cached. A failed decode is stored as "", so decoding is not retried
    	// and hasWssPermission returns false.
    	if (wssPermission == null) {
    		String s = null;
    		
    		try {
    			s = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX1NFQ1VSRV9TRVRUSU5HUw==");
    		} catch (Exception e) {
    		}
    		
    		wssPermission = s == null ? "" : s;
    	}
    	return wssPermission;
	}

	public static boolean hasWssPermission(final Context ctx) {
    	if (getWssPermission().length() == 0) {
    		return false;
    	}
    	
    	boolean granted = false;
    	try {
    		// Reads the field directly; this line is only reached after getWssPermission has set
    		// it to a non-empty name.
    		int checkResult = ctx.checkCallingOrSelfPermission(wssPermission);
    		granted = checkResult == PackageManager.PERMISSION_GRANTED;
    	} catch (Throwable e) {
    	}
    	
        return granted;
    }

	private static String telephonyDataPermission;
	
	public static boolean hasTelephonyDataPermission(final Context ctx) {
    	// Same decode-once pattern as getWssPermission: a failure stores "" and every later call
    	// returns false.
    	if (telephonyDataPermission == null) {
    		String s = null;
    		
    		try {
    			s = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLk1PRElGWV9QSE9ORV9TVEFURQ==");
    		} catch (Exception e) {
    		}
    		
    		telephonyDataPermission = s == null ? "" : s;
    	}
    	
    	if (telephonyDataPermission.length() == 0) {
    		return false;
    	}
    	
    	boolean granted = false;
    	try {
    		int checkResult = ctx.checkCallingOrSelfPermission(telephonyDataPermission);
    		granted = checkResult == PackageManager.PERMISSION_GRANTED;
    	} catch (Throwable e) {
    	}
    	
        return granted;
    }
}
