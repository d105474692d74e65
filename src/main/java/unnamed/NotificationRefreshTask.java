/*
 * Runnable that calls BgSrvc.updateNotification for the service it was built with.
 */
package unnamed;

import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

public final class NotificationRefreshTask implements Runnable {
    final BgSrvc service;

    public NotificationRefreshTask(BgSrvc service) {
        this.service = service;
    }

    @Override
    public final void run() {
        BgSrvc.updateNotification(this.service);
    }
}
