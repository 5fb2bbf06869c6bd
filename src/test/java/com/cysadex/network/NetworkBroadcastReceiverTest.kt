/*
 * Checks that the login enabled the account's manifest receivers, with a signed-in account and the
 * engine service running. It also checks that connectivity broadcasts update the emergency network
 * state only while the foreground tracker holds the app as started. Before each broadcast the
 * active network is set through the connectivity shadow, and the main looper is idled afterwards
 * so the receivers run. Persistent-notification refresh broadcasts are counted against a baseline,
 * because the recorded count includes any sent before the test's own broadcasts.
 */
package com.cysadex.network

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cysadex.call.MiscBroadcastReceiver
import com.cysadex.call.RemoteControlReceiver
import com.cysadex.common.ForegroundTracker
import com.cysadex.engine.AppService
import com.cysadex.engine.LoggedInBootReceiver
import com.cysadex.settings.SignedIn
import max.DiagnosticLog
import max.EmergencyPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both are taken from the Koin global context, so the test reads the same instances the app
     * resolves from it.
     */
    private val emergencyPrefs: EmergencyPrefs = GlobalContext.get().get()
    private val foregroundTracker: ForegroundTracker = GlobalContext.get().get()
    /**
     * Its registry is never moved; the owner serves only as the argument to the foreground
     * tracker's onStart and onStop.
     */
    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @get:Rule
    val signedIn = SignedIn()

    @Before
    fun startTheEngine() {
        // Android creates the engine service the app started; it registers the receiver for as long as it runs.
        val engine = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AppService::class.java.name }
        // first() fails the setup if the app never started the engine service, and other started
        // services ahead of it are skipped.
        Robolectric.buildService(AppService::class.java, engine).create()
    }

    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action))
        // Idling the main looper delivers the broadcast to the receivers before any assertion
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("DEPRECATION")
    private fun connect(type: Int) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The arguments are the detailed state, the network type, subtype 0, availability and
        // state, so the active network reads as connected with the given type.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * Counts every recorded broadcast with this action, earlier ones included, so callers compare
     * against a baseline.
     */
    private fun persistentNotificationBroadcasts(): Int =
        shadowOf(app).broadcastIntents.count { it.action == "com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST" }

    @Suppress("DEPRECATION")
    @Test
    fun afterTheLoginTheReceiversAreOnAndNetworkChangesReachEmergencyStateOnlyInForeground() {
        // App's start found nobody signed in; the login turned the manifest's account receivers on.
        for (receiver in listOf(LoggedInBootReceiver::class.java, MiscBroadcastReceiver::class.java, RemoteControlReceiver::class.java)) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(ComponentName(app, receiver)))
        }
        val notified = persistentNotificationBroadcasts()
        connect(ConnectivityManager.TYPE_MOBILE)

        // In the background the state is dropped, but the notification refresh is still asked for.
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION)
        // Stays 0 because the tracker has not yet been told the app started.
        assertEquals(0, emergencyPrefs.networkState)
        assertEquals(notified + 1, persistentNotificationBroadcasts())

        // Marks the app as started, so the same mobile broadcast now reaches the emergency state.
        foregroundTracker.onStart(owner)
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION)
        assertEquals(3, emergencyPrefs.networkState)

        connect(ConnectivityManager.TYPE_WIFI)
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION)
        assertEquals(2, emergencyPrefs.networkState)
        // The Wi-Fi change also leaves an entry in the network diagnostic log.
        assertTrue(DiagnosticLog.NETWORKS.entries().last().contains("WiFi: "))

        broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        assertEquals(6, emergencyPrefs.networkState)
        // The four broadcasts since the baseline have produced three refresh requests.
        assertEquals(notified + 3, persistentNotificationBroadcasts())

        foregroundTracker.onStop(owner)
        connect(ConnectivityManager.TYPE_MOBILE)
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION)
        // After onStop the mobile broadcast no longer changes the state, which keeps the Wi-Fi
        // value of 6.
        assertEquals(6, emergencyPrefs.networkState)
    }
}
