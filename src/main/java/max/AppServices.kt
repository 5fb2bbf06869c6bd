package max

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.cysadex.pjsip.PJSUA

/**
 * The app's running services: whether they have been started, the observers of connectivity,
 * VoIP calls and power saving they keep, and the manifest receivers that are on only while the
 * app has something to serve (boot, connectivity and media-button receivers).
 */
class AppServices(val context: Context) {
    @Volatile
    var started = false
        private set

    /** The app's analytics, for the screens' events. */
    val analytics: Analytics2
        get() = org.koin.core.context.GlobalContext.get().get()

    val connectivityObserver = ConnectivityObserver()
    val callObserver = CallObserver()
    val powerObserver = PowerObserver()

    fun setStarted(started: Boolean) {
        this.started = started
    }

    /** Switches the app's manifest receivers on or off. */
    fun enableServices(enabled: Boolean) {
        log.write((if (enabled) "Enable" else "Disable") + " services", 4)
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        for (name in RECEIVERS) {
            context.packageManager.setComponentEnabledSetting(ComponentName(context.packageName, name), state, PackageManager.DONT_KILL_APP)
        }
    }

    /** Follows whether the device has a default network. */
    class ConnectivityObserver : ConnectivityManager.NetworkCallback() {
        @Volatile
        var connected = false
            private set

        fun register(context: Context) {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
            connected = manager.activeNetwork != null
            manager.registerDefaultNetworkCallback(this)
        }

        override fun onAvailable(network: Network) {
            connected = true
        }

        override fun onLost(network: Network) {
            connected = false
        }
    }

    /** Follows whether a VoIP call is in progress, from the SIP stack's call state broadcasts. */
    class CallObserver : BroadcastReceiver() {
        @Volatile
        var inCall = false
            private set

        fun start(context: Context) {
            ContextCompat.registerReceiver(context, this, IntentFilter(PJSUA.ACTION_CALL_STATE), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        override fun onReceive(context: Context, intent: Intent) {
            inCall = PJSUA.hasActiveCall()
        }
    }

    /** Follows the device's power-saving mode. */
    class PowerObserver : BroadcastReceiver() {
        @Volatile
        var powerSaveMode = false
            private set

        fun start(context: Context) {
            update(context)
            ContextCompat.registerReceiver(context, this, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        override fun onReceive(context: Context, intent: Intent) {
            update(context)
        }

        private fun update(context: Context) {
            powerSaveMode = context.getSystemService(PowerManager::class.java)?.isPowerSaveMode == true
        }
    }

    companion object {
        private val log = Logger2(AppServices::class.java)

        private val RECEIVERS = listOf(
            "com.cysadex.engine.LoggedInBootReceiver",
            "com.cysadex.call.MiscBroadcastReceiver",
            "com.cysadex.call.RemoteControlReceiver"
        )
    }
}
