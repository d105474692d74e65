/*
 * Helpers around system services and activities: screen state from a PowerManager cached on the
 * app object, opening a market details page from an activity or a fragment, and opening the
 * Settings data-usage screen. A failure to start an activity becomes a MessageDialogFragment
 * message. A failure to read screen state is logged and reported as screen off.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.Fragment;

import com.lorsaza.gphone.NetBlocker.CoreApp;
import com.lorsaza.gphone.NetBlocker.R;

public final class SystemActions {
	public static boolean isScreenOn(final Context ctx) {
        boolean ret = false;
        CoreApp app = CoreApp.getInstance();

        if (app.powerManager == null) {
            app.powerManager = (PowerManager)app.getSystemService(Context.POWER_SERVICE);
        }
        
        PowerManager pm = app.powerManager;

    	try {
			ret = pm.isScreenOn();
		}
		catch (Exception ex) {
            AppLogger.logException(ctx, "IsScreenOn()", ex);
		}
    	
    	return ret;
    }
    
    // requires activity or fragment
    public static boolean openMarketPage(Object context, final String pkg) {
    	BaseSherlockActivity activity = null;
    	Fragment frag = null;
    	
        if (context instanceof BaseSherlockActivity) {
    		activity = (BaseSherlockActivity)context;
    	}
        else {
    		frag = (Fragment)context;
    	}
        
		boolean done = true;
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));

		try {
			if (activity != null) {
				activity.startActivity(i);
			} else {
				frag.startActivity(i);
			}
		} catch (ActivityNotFoundException anfe) {
    		done = false;
    		
    		String title;
    		String msg;
    		
    		if (activity != null) {
    			context = activity;
    		} else {
    			context = frag.getActivity();
    		}
    		title = ((Context) context).getString(R.string.no_market_app_title);
    		msg = ((Context) context).getString(R.string.no_market_app_msg);
			if (activity != null) {
				MessageDialogFragment.show(activity, title, msg);
			} else {
				MessageDialogFragment.show(frag, title, msg);
			}
		}
		
		return done;
    }
    
    /**
     * False below Ice Cream Sandwich, or when the data-usage activity does not resolve on this
     * device.
     */
    public static boolean canShowDataUsage(final Context context) {
    	if (SdkVersion.getSdkInt() < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    		return false;
    	}
    	
    	Intent i = dataUsageIntent(context);
    	
    	return i != null;
    }
    
    public static void openDataUsageSettings(final BaseSherlockActivity ctx) {
    	Intent i = dataUsageIntent(ctx);
    	
    	boolean done = false;
    	
    	if (i != null) {
	        try {
	        	ctx.startActivity(i);
	        	done = true;
	        } catch (Exception e) {
	        }
    	}
    	
    	if (!done) {
        	final String title = ctx.getString(R.string.bl_error);
        	final String msg = ctx.getString(R.string.bl_no_app_found);

	        MessageDialogFragment.show(ctx, title, msg);
    	}
    }

    /**
     * Targets the Settings data-usage activity by explicit component, and returns null when the
     * package manager finds no such activity, which callers treat as unavailable.
     */
    private static Intent dataUsageIntent(final Context context) {
        Intent ret = new Intent();
        final String pkg = "com.android.settings";
        final String cls = 
        		"com.android.settings.Settings$DataUsageSummaryActivity";
        ret.setComponent(new ComponentName(pkg, cls));
        ret.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        if (ret.resolveActivityInfo(
				context.getPackageManager(), 0) == null) {
        	ret = null;
        }

    	return ret;
    }
}
