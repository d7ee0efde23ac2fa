/*
 * Network callback that turns connectivity events into StateRunnable posts of kind 0 or 1 on the
 * monitor's handler, so the work runs on that handler's thread rather than on the callback thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;
    public boolean connected;
    public boolean hasInternet;

    public NetworkStateCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        monitor.handler.post(new StateRunnable(this, 0));
    }
    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        if (!blocked) {
            monitor.handler.post(new StateRunnable(this, 1));
        }
    }
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        boolean hasCap = networkCapabilities.hasCapability(16);
        // Kind 0 is posted, after recording the state, on the first capabilities callback or when
        // the capability-16 flag changes; with no change, kind 1 is posted only while the
        // capability is present.
        if (connected && (hasInternet == hasCap)) {
            if (hasCap) {
                monitor.handler.post(new StateRunnable(this, 1));
            }
        } else {
            connected = true;
            hasInternet = hasCap;
            monitor.handler.post(new StateRunnable(this, 0));
        }
    }
    @Override
    public void onLost(Network network) {
        monitor.handler.post(new StateRunnable(this, 0));
    }
}
