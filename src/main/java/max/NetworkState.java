package max;

import android.content.Context;

/**
 * Whether the device can reach the network now (NetworkMonitor).
 */
public class NetworkState {
    private final NetworkMonitor monitor;

    public NetworkState(Context context) {
        this.monitor = new NetworkMonitor(context);
    }

    public boolean isOffline() {
        return !monitor.isConnected();
    }
}
