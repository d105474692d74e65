package unnamed;

import com.lorsaza.gphone.NetBlocker.bg.BgSrvc;

/**
 * Forwards top-app changes to the service only while it is alive and has a context.
 */
public final class ServiceMessageListener implements PackageListener {
    private ServiceMessageListener() {
    }

    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    public ServiceMessageListener(byte b) {
        this();
    }

    @Override
    public final void onTopAppChanged(String packageName) {
        if(BgSrvc.isServiceAlive() &&
                BgSrvc.getContext() != null) {
            BgSrvc.onTopAppChanged(packageName);
        }
    }
}
