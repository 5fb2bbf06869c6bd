package max;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * What the current network allows: whether there is a connection at all (and so whether server
 * features such as joining a meeting can be used) and what kind it is.
 */
@SuppressWarnings("deprecation")
public class FeatureFlags {
    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;

    public FeatureFlags(ConnectivityManager connectivityManager, WifiManager wifiManager) {
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    /** The call history is refreshed from the server (the brand's call history setting). */
    public boolean isCallLogRefreshEnabled() {
        return new FeatureConfig().getConfig().getCallHistory().getServerRefresh();
    }

    /** The active network, or null when there is none. */
    public NetworkInfo getActiveNetworkInfo() {
        return connectivityManager.getActiveNetworkInfo();
    }

    /** Whether the device has a connected network now. */
    public boolean isConnected() {
        return isNetworkAvailable();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isUnavailable() {
        return !isNetworkAvailable();
    }

    /** The app's servers can be reached only with a connection. */
    public boolean isServiceAvailable() {
        return isNetworkAvailable();
    }

    public boolean canJoinMeeting() {
        return isNetworkAvailable();
    }

    public boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobile() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** The Wi-Fi connection's details, or null when they can't be had. */
    public WifiInfo getWifiInfo() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** Whether the app's contacts are copied into the phone book (turned on once contacts access is granted), kept in the device store. */
    public static final String NATIVE_CONTACT_SYNC_KEY = "native_contact_sync_enabled";

    public boolean isNativeContactSyncEnabled() {
        return AppPrefs.INSTANCE.getBoolean(NATIVE_CONTACT_SYNC_KEY, false);
    }

    public void setNativeContactSyncEnabled(boolean enabled) {
        AppPrefs.INSTANCE.putBoolean(NATIVE_CONTACT_SYNC_KEY, enabled);
    }
}
