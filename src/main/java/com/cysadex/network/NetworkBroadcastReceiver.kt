/*
 * Listens for connectivity and Wi-Fi state broadcasts, classifies the active network through
 * NetworkStateProvider and passes an integer state to EmergencyPrefs, but only while
 * ForegroundTracker reports the app in the foreground. Connectivity changes also write a
 * diagnostic line with either the Wi-Fi SSID and BSSID or the mobile subtype and operator details,
 * then send a persistent-notification broadcast. Four dependencies are injected lazily as fields,
 * while NetworkStateProvider is fetched from Koin anew on each broadcast.
 */
package com.cysadex.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.util.Log
import com.cysadex.common.ForegroundTracker
import max.DiagnosticLog
import max.EmergencyPrefs
import max.FilteredBroadcastReceiver
import org.koin.core.component.KoinComponent
import max.LocalBroadcaster
import max.Logger2
import com.cysadex.network.NetworkStateProvider
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * This broadcast receiver tracks network connections, reporting the network state
 * to [EmergencyPrefs] while the app is in the foreground.
 */
class NetworkBroadcastReceiver : FilteredBroadcastReceiver(), KoinComponent {
    private val networkStateNotifier: EmergencyPrefs by inject()
    private val foregroundTracker: ForegroundTracker by inject()
    private val broadcastSender: LocalBroadcaster by inject()
    private val telephonyManager: TelephonyManager by inject()

    companion object {

        private val LOG = Logger2(NetworkBroadcastReceiver::class.java)
    }

    /**
     * These are the only two actions that onReceive's when handles.
     */
    override fun createIntentFilter(): IntentFilter {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        return filter
    }

    /**
     * In the background, state changes are dropped rather than queued, so nothing is replayed when
     * the app returns to the foreground.
     */
    fun reportNetworkState(state: Int) {
        // Only report the network state while the app is in the foreground.
        if (foregroundTracker.inForeground) {
            networkStateNotifier.onNetworkStateChanged(state)
        }
    }

    override fun onReceive(context:Context, intent:Intent) {
        LOG.log("Broadcast received, action: " + intent.action, Log.INFO)

        val action = intent.action
        // An intent with no action is ignored before any provider lookup.
        if (action == null) {
            return
        }
        var info: NetworkInfo?
        var wifiInfo: WifiInfo?
        when(action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                // A fresh provider is fetched for each broadcast, so the network state is read at
                // the moment the broadcast arrives.
                val networkState = get<NetworkStateProvider>()
                info = networkState.activeNetworkInfo()
                // No active network reports 3, the same value as the mobile branch below.
                if (info == null) {
                    reportNetworkState(3)
                } else {

                    if (networkState.isWifi()) {
                        wifiInfo = networkState.wifiInfo()
                        // A Wi-Fi network with no WifiInfo reports nothing, as does an active
                        // network that is neither Wi-Fi nor mobile.
                        if (wifiInfo != null) {
                            // A null SSID is logged as a placeholder so the line keeps its shape.
                            DiagnosticLog.NETWORKS.record("WiFi: " + (wifiInfo.ssid ?: "**SSID not found**") + ", " + wifiInfo.bssid)
                            reportNetworkState(2)
                        }
                    } else if (networkState.isMobile()) {
                        DiagnosticLog.NETWORKS.record("Mobile: " + info.subtypeName + ", "
                                + telephonyManager.networkOperator + ", "
                                + telephonyManager.networkOperatorName + ", "
                                + telephonyManager.simOperator + ", "
                                + telephonyManager.simOperatorName)
                        reportNetworkState(3)
                    }
                }

                // This broadcast is sent after every connectivity change, whichever branch ran and
                // whether or not the app is in the foreground.
                broadcastSender.sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST"))
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                val networkState = get<NetworkStateProvider>()
                // A Wi-Fi state change reports 6 only when an active network exists and it is
                // Wi-Fi.
                if (networkState.activeNetworkInfo() != null && networkState.isWifi()) {
                    reportNetworkState(6)
                }
            }
        }
    }
}
