/*
 * Answers whether the device is online by reading the active network's capabilities at each call.
 * Nothing is cached between calls.
 */
package max;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Whether the device is online (its active network reaches the internet). */
public class ConnectivityMonitor {

    private final Context context;

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // A missing manager or missing capabilities count as offline, not as an error.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
