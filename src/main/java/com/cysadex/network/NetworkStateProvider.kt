package com.cysadex.network

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * Answers questions about the device's current network connection.
 */
@Suppress("DEPRECATION")
open class NetworkStateProvider(
    private val connectivityManager: ConnectivityManager,
    private val wifiManager: WifiManager
) {
    /** The active network, or null when there is no connection. */
    open fun activeNetworkInfo(): NetworkInfo? = connectivityManager.activeNetworkInfo

    open fun isConnected(): Boolean = activeNetworkInfo()?.isConnected == true

    open fun isWifi(): Boolean = activeNetworkInfo()?.type == ConnectivityManager.TYPE_WIFI

    open fun isMobile(): Boolean = activeNetworkInfo()?.type == ConnectivityManager.TYPE_MOBILE

    /** Details of the Wi-Fi connection, or null when they can't be had. */
    open fun wifiInfo(): WifiInfo? = wifiManager.connectionInfo
}
