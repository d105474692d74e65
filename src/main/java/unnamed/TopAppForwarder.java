/*
 * Forwards top-app changes to BgSrvc only while the service is alive and has a context.
 */
package unnamed;

import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

public final class TopAppForwarder implements PackageListener {
    @Override
    public final void onTopAppChanged(String packageName) {
        if(BgSrvc.isServiceAlive() &&
                BgSrvc.getContext() != null) {
            BgSrvc.onTopAppChanged(packageName);
        }
    }
}
