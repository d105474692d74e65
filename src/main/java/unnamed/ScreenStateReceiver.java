/*
 * Broadcast receiver tied to a BgSrvc instance that starts its monitor when the screen turns on
 * and stops it when the screen turns off.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

public final class ScreenStateReceiver extends BroadcastReceiver {
    final BgSrvc service;

    public ScreenStateReceiver(BgSrvc service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String action;
        // Null intents, empty actions and events that arrive while the service is not alive are
        // ignored.
        if(intent != null && !TextUtils.isEmpty(
                action = intent.getAction()) &&
                BgSrvc.isServiceAlive()) {
            if(action.equals(Intent.ACTION_SCREEN_ON)) {
                // The screen state flag is 1 after screen on, -1 after screen off, so
                // a repeated event of the same kind does nothing.
                if(BgSrvc.getScreenState(this.service) <= 0) {
                    BgSrvc.setScreenState(this.service, 1);
                    BgSrvc.startMonitor(this.service);
                }
            } else if(action.equals(Intent.ACTION_SCREEN_OFF)) {
                // A state of 0 lets the first event of either kind act; example: from 0, screen
                // off sets -1 and stops the monitor, and a second off is ignored.
                if(BgSrvc.getScreenState(this.service) >= 0) {
                    BgSrvc.setScreenState(this.service, -1);
                    BgSrvc.stopMonitor(this.service);
                }
            }
        }
    }
}
