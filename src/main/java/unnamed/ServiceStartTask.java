package unnamed;

import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

/**
 * Runnable that refreshes the service notification when it is run.
 */
public final class ServiceStartTask implements Runnable {
    final BgSrvc service;

    public ServiceStartTask(BgSrvc service) {
        this.service = service;
    }

    @Override
    public final void run() {
        BgSrvc.updateNotification(this.service);
    }
}
