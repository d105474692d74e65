/*
 * Builds the app's notifications: an ongoing status notification that opens the main window, and
 * two high-priority prompts that broadcast a background-service command to enable or to disable
 * networks. The status text depends on whether the background service is on and on the blocker
 * manager's selected app. The prompts use fixed IDs 102 and 103, so posting again replaces the
 * earlier prompt and show=false cancels it. postNotification and cancelNotification swallow every
 * Throwable, so their failures are silent.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.NetBlocker.CoreApp;
import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.wnd.MainWnd;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

public final class NetNotifications {
    public static Notification buildNotification(final Context ctx) {
        PendingIntent contentIntent;
        Intent intent = new Intent(ctx, MainWnd.class);
        // Source value 2 is passed to MainWnd as EXTRA_SOURCE.
        intent.putExtra(MainWnd.EXTRA_SOURCE, 2);
        // Setting the intent's own URI as its data makes intents with different extras compare as
        // different, since PendingIntent matching compares data but not extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        contentIntent = PendingIntent.getActivity(ctx, 0, intent, 0);
        
        String desc = null;
        
        // Show the selected blocked app and what is blocked
        boolean bgServiceOn = PrefWnd.isBgServiceOn(ctx);
        if (bgServiceOn) {
        	// do/while(false) serves as a block that break can leave: any break keeps desc null,
        	// and the no-blocked-app text is then used below.
        	do {
            	BlockerManager mgr = BlockerManager.getInstance(ctx);
            	if (!mgr.hasBlockedApps()) {
            		break;
            	}
            	// selectedIndex chooses which blocked app is described; a null AppInfo falls back
            	// to the generic text.
            	AppInfo appInfo = mgr.getAppInfo(mgr.selectedIndex);
            	if (appInfo == null) {
            		break;
            	}
                String label = appInfo.getLabel(ctx.getPackageManager());
                
                StringBuilder sb = new StringBuilder(64);

                if (appInfo.blockData) {
	                sb.append(ctx.getString(R.string.mobile_data));
                }

                if (appInfo.blockWifi) {
	                // When both are blocked they are joined with '/': the mobile_data string, '/',
	                // then the wifi string.
	                if (sb.length() > 0)
	                    sb.append('/');
	                sb.append(ctx.getString(R.string.wifi));
                }
                // Example: an app blocking both networks gives the format the arguments
                // "<mobile_data>/<wifi>" and the app label; with neither flag set the first
                // argument is "".
                desc = ctx.getString(R.string.noty_black_app_desc, sb.toString(), label);
            } while (false);
            
            if (desc == null) {
            	desc = ctx.getString(R.string.noty_no_black_app_desc);
            }
        } else {
        	// With the service off the text is empty, and the small icon below is 0.
        	desc = "";
        }

        NotificationBuilder b = new NotificationBuilder(ctx);
        b.setSmallIcon(bgServiceOn ? R.drawable.stat_running : 0);
        b.setContentTitle(ctx.getString(R.string.app_name));
        b.setContentText(desc);
        b.contentIntent = contentIntent;
        b.setFlags(Notification.FLAG_ONGOING_EVENT);
        b.priority = Notification.PRIORITY_DEFAULT;
        // A when of 0 is fixed for the status notification, while the prompts use the current
        // time.
        b.setWhen(0);

        return b.build();
    }

    /**
     * Posts or cancels the enable prompt, ID 102; tapping it sends the broadcast from
     * buildCommandIntent(true).
     */
    public static void showEnablePrompt(final Context ctx, final boolean show) {
    	// && binds tighter than ||. The method returns early when showing with prompts turned
    	// off, or when ctx or its resources are missing.
    	if (show && !PrefWnd.isPromptEnabled(ctx) || ctx == null || ctx.getResources() == null) {
    		return;
    	}
    	
        if (show) {
    		// FLAG_UPDATE_CURRENT replaces the extras of an existing broadcast PendingIntent with
    		// request code 0 rather than keeping the old ones.
    		PendingIntent intent = PendingIntent.getBroadcast(ctx, 0, BgSrvcBroadcaster.buildCommandIntent(
    				true), PendingIntent.FLAG_UPDATE_CURRENT);
	        NotificationBuilder b = new NotificationBuilder(ctx);
	        b.setContentTitle(ctx.getString(R.string.noty_to_enable_nets_title));
	        b.setContentText(ctx.getString(R.string.noty_to_enable_nets_desc));
	        b.setSmallIcon(R.drawable.stat_enable_data);
	        b.setFlags(Notification.FLAG_AUTO_CANCEL);
	        b.setFlags(Notification.FLAG_ONGOING_EVENT);
	        b.priority = Notification.PRIORITY_HIGH;
	        b.contentIntent = intent;
        	b.setWhen(System.currentTimeMillis());
        	postNotification(b, 102);
        } else {
        	cancelNotification(102);
        }
    }
    
    /**
     * Mirror of showEnablePrompt that uses ID 103, its own texts and icon, and
     * buildCommandIntent(false); the same early-return rule applies.
     */
    public static void showDisablePrompt(final Context ctx, final boolean show) {
    	if (show && !PrefWnd.isPromptEnabled(ctx) || ctx == null || ctx.getResources() == null) {
    		return;
    	}

    	if (show) {
    		PendingIntent intent = PendingIntent.getBroadcast(ctx, 0, 
    				BgSrvcBroadcaster.buildCommandIntent(
    				false), PendingIntent.FLAG_UPDATE_CURRENT);
	        NotificationBuilder b = new NotificationBuilder(ctx);
	        b.setContentTitle(ctx.getString(R.string.noty_to_disable_nets_title));
	        b.setContentText(ctx.getString(R.string.noty_to_disable_nets_desc));
	        b.setSmallIcon(R.drawable.stat_disable_data);
	        b.setFlags(Notification.FLAG_AUTO_CANCEL);
	        b.setFlags(Notification.FLAG_ONGOING_EVENT);
	        b.priority = Notification.PRIORITY_HIGH;
	        b.contentIntent = intent;
        	b.setWhen(System.currentTimeMillis());
        	postNotification(b, 103);
        } else {
			cancelNotification(103);
		}
    }

    /**
     * Notifying with an nid already in use replaces that notification; any exception from building
     * or notifying is dropped.
     */
    public static void postNotification(NotificationBuilder b, int nid) {
		try {
	        Notification n = b.build();
	        CoreApp.getInstance().getNotificationManager().notify(
	    			nid, n);
		} catch (Throwable e) {}
	}

	private static void cancelNotification(int nid) {
    	try {
			CoreApp.getInstance().getNotificationManager().cancel(nid);
    	} catch (Throwable e) {}
	}
}
