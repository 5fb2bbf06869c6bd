package com.cysadex.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cysadex.common.ForegroundTracker
import max.AppLifecycleHandler
import max.DiagnosticLog
import max.EmergencyPrefs
import max.LocalBroadcaster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBroadcastReceiverTest {

    private lateinit var app: Application
    private val emergencyPrefs = EmergencyPrefs()
    private val foregroundTracker = ForegroundTracker(AppLifecycleHandler())
    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        startKoin {
            modules(module {
                single<Context> { app }
                single { emergencyPrefs }
                single { foregroundTracker }
                single { LocalBroadcaster(get()) }
                single { app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
                factory { NetworkStateProvider(connectivity, wifi) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Suppress("DEPRECATION")
    private fun connect(type: Int) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    private fun persistentNotificationBroadcasts(): Int =
        shadowOf(app).broadcastIntents.count { it.action == "com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST" }

    @Suppress("DEPRECATION")
    @Test
    fun networkChangesReachEmergencyStateOnlyInForeground() {
        val receiver = NetworkBroadcastReceiver()
        connect(ConnectivityManager.TYPE_MOBILE)

        // In the background the state is dropped, but the notification refresh is still asked for.
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(0, emergencyPrefs.networkState)
        assertEquals(1, persistentNotificationBroadcasts())

        foregroundTracker.onStart(owner)
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(3, emergencyPrefs.networkState)

        connect(ConnectivityManager.TYPE_WIFI)
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(2, emergencyPrefs.networkState)
        assertTrue(DiagnosticLog.NETWORKS.entries().last().contains("WiFi: "))

        receiver.onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        assertEquals(6, emergencyPrefs.networkState)
        assertEquals(3, persistentNotificationBroadcasts())

        foregroundTracker.onStop(owner)
        connect(ConnectivityManager.TYPE_MOBILE)
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(6, emergencyPrefs.networkState)
    }
}
