/*
 * Wraps the platform telephony service for cellular calling. It reports whether telephony hardware
 * and a SIM are present, builds a one-line description of the active network, and hands a phone
 * number to a dialer. To place a call it picks ACTION_CALL or ACTION_DIAL according to the phone
 * permission. It then either starts a system chooser (for an Application context) or passes the
 * resolved activities to LaunchDialogHandler. Call state is cached by dispatchCallState and pushed
 * to listeners, which are added and removed on a coroutine under a mutex.
 */
package max

import android.app.Application
import android.content.ComponentName
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode
import java.util.concurrent.CopyOnWriteArrayList

class NativeTelephony(private val context: Context, private val telephonyManager: TelephonyManager) : KoinComponent {
    companion object {
        private val LOG = Logger2(NativeTelephony::class.java)

        /**
         * True on API level 31 (Android 12, S) and every later release; evaluated once when the
         * companion is first loaded.
         */
        val isApi31OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /** The device can place calls over the mobile network. */
    fun isTelephonyAvailable(): Boolean = hasTelephonyFeature()

    fun describeActiveNetwork(): String {
        val description = StringBuilder()
        // When no network is active, the result is only the " No active network" text from the
        // else branch.
        val info = networkState.activeNetworkInfo
        if (info != null) {
            description.append("Active network ").append(info.typeName)
                .append(if ("" == info.subtypeName) "" else ":" + info.subtypeName)
                .append(" available:").append(info.isAvailable)
                .append(" connected:").append(info.isConnected)
                .append(" state:").append(info.detailedState)
                .append(if (info.isFailover) " failover" else "")
                .append(if (info.isRoaming) " roaming" else "")
            // The reason and extra-info fields are added only when they are neither null nor
            // empty.
            if (!info.reason.isNullOrEmpty()) {
                description.append(" reason:").append(info.reason)
            }
            if (!info.extraInfo.isNullOrEmpty()) {
                description.append(" extra:").append(info.extraInfo)
            }
            // Only the cellular branch adds phone type, operator and SIM details, and only the
            // Wi-Fi branch adds Wi-Fi details; any other network type gets just the common fields.
            if (networkState.isMobile) {
                @Suppress("DEPRECATION")
                description.append(" Type:{").append(telephonyManager.phoneType).append(" ")
                    .append(get<TelephonyTypeProvider>().describe()).append("}")
                    .append(" Network:{").append(telephonyManager.networkOperator).append(" ").append(telephonyManager.networkOperatorName).append(" ")
                    .append(telephonyManager.networkCountryIso).append("}")
                    .append(" SIM:{").append(telephonyManager.simOperator).append(" ").append(telephonyManager.simOperatorName).append(" ")
                    .append(telephonyManager.simCountryIso).append("}")
            } else if (networkState.isWifi) {
                networkState.wifiInfo?.let { wifiInfo ->
                    description.append("  ")

                    // Mask the identifying SSID, BSSID and MAC values
                    var info = wifiInfo.toString()
                    // Splits the WifiInfo text on a comma followed by whitespace and keeps the
                    // pieces whose key before the first colon is exactly SSID, BSSID or MAC.
                    info.split(Regex(",\\s")).filter { listOf("SSID", "BSSID", "MAC").contains(it.substringBefore(':')) }.forEach {
                        // For a piece such as "SSID: home", the value is "home". A piece with no
                        // ": " uses the whole piece as its value.
                        val value = it.substringAfter(": ", it)
                        // The value is replaced inside its own piece first, and then that piece is
                        // replaced in the full text, so an equal value under a different key is
                        // left alone.
                        info = info.replace(it, it.replace(value, ChatAddressFormatter.format(value)))
                    }

                    description.append(info)
                }
            }
        } else {
            description.append(" No active network")
        }

        return description.toString()
    }

    fun placeNativeCall(context: Context, phone: String, textForeground: Runnable?, textBackground: Runnable?) {
        LOG.log("Place native cell call to ${ChatAddressFormatter.format(phone)}")

        val hasPermission = permissions.hasPermission(Permission.PHONE)

        val intent: Intent
        if (hasPermission) {
            LOG.log("User has granted the phone permission - we can place the call immediately")
            intent = Intent(Intent.ACTION_CALL)
        } else {
            LOG.log("User has not granted the phone permission - we have to just open the dialer")
            intent = Intent(Intent.ACTION_DIAL)
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
        // starting an activity from a non-Activity context requires it.
        intent.data = Uri.parse("tel:$phone")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val pm: PackageManager = context.getPackageManager()
        val filters = pm.queryIntentActivities(intent, 0)

        if (context is Application) {
            // Copies excludedPackages into a new set before adding the default packages, so the
            // field itself is never changed.
            val intentFilters = ResolveInfoFilter.filter(filters, HashSet(excludedPackages).apply { addAll(ResolveInfoFilter.defaultExcludedPackages) })

            // Turns each returned activity into an explicit intent, with both its component and
            // its package set, that keeps the action and tel: URI.
            val excludedIntents = intentFilters.map {
                val intent = Intent(intent)
                intent.component = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                intent.setPackage(it.activityInfo.packageName)
                intent
            }

            val ei = excludedIntents.toMutableList()
            // The first intent becomes the chooser's target and the rest go in
            // EXTRA_INITIAL_INTENTS. With three intents, one is the target and two are extras.
            // With none, an empty Intent is the target.
            val initialIntent = if (ei.isEmpty()) Intent() else ei.removeAt(0)

            var chooser = Intent.createChooser(initialIntent, context.getString(R.string.make_call_dialog_title))
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (ei.isNotEmpty()) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, ei.toTypedArray())
            }
            context.startActivity(chooser)
        } else {
            // This path gets the unfiltered activity list and only excludedPackages, and the two
            // runnables are passed through.
            val launchDialogHandler = LaunchDialogHandler(context, context.getString(R.string.make_call_dialog_title), filters, textForeground, textBackground, intent, excludedPackages)
            launchDialogHandler.launch()
        }
    }

    /**
     * Hands the call to the phone's dialer as placeNativeCall does: [onPlaced] runs once a dialer
     * has it (at once when the system chooser is shown), [onFailed] when none could be started.
     */
    fun placeCall(context: Context, phone: String, onPlaced: Runnable, onFailed: (Exception?) -> Unit) {
        try {
            // The same runnable serves as both the foreground and background callback.
            placeNativeCall(context, phone, onPlaced, onPlaced)
        } catch (e: ActivityNotFoundException) {
            onFailed(e)
            return
        }
        // The chooser path never receives the runnables, so onPlaced is run here right after the
        // chooser starts.
        if (context is Application) onPlaced.run()
    }

    var placeholder: Any? = null


    /**
     * Updated only by dispatchCallState and starts as idle. isIdle and isOffhook read this cached
     * value, not the platform.
     */
    private var callState = TelephonyManager.CALL_STATE_IDLE
    private val excludedPackages = hashSetOf("com.skype.raider", "com.media5corp.m5f.Media5fone", "com.cysadex.")
    /**
     * Both are resolved from Koin on first use, and the permission checker is built with this
     * instance's context.
     */
    private val networkState                 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FeatureFlags>() }
    private val permissions                  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PermissionChecker> { parametersOf(context) } }
    /** The platform telephony service, for the SIM state the emergency dialling checks. */
    val telephony: TelephonyManager
        get() = telephonyManager

    /** A SIM is in the phone (of any state but absent). */
    fun hasSim(): Boolean = telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT

    /** Native (cellular) calls can be made: the phone has telephony hardware. */
    fun isSupported(): Boolean = hasTelephonyFeature()

    fun hasTelephonyFeature() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY).also { if (!it) LOG.log { "Device has no telephony hardware" } }
    val isIdle get() = callState == TelephonyManager.CALL_STATE_IDLE
    val isOffhook get() = callState == TelephonyManager.CALL_STATE_OFFHOOK

    fun dispatchCallState(state: Int) {
        LOG.log("New native phone state - $state")
        callState = state
        // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during
        // dispatch don't disturb the loop.
        listeners.forEach {
            it.onCallStateChanged(state)
        }
    }

    private val coroutineScope = CoroutineScope(get<AppDispatchers>().dispatcher)
    private val mutex = Mutex()
    private val listeners = CopyOnWriteArrayList<CallStateListener>()

    fun registerCallStateListener(listener: CallStateListener) {
        // The add runs later on the app dispatcher, serialized with removals by the mutex.
        coroutineScope.launch {
            mutex.withLock {
                listeners.add(listener)
                LOG.log { "Added call state listener, listeners now: $listeners" }
            }
        }
        // The listener is told the cached state straight away, whether or not the launched add has
        // finished.
        listener.onCallStateChanged(callState)
    }

    fun unregisterCallStateListener(listener: CallStateListener) {
        coroutineScope.launch {
            mutex.withLock {
                listeners.remove(listener)
                LOG.log { "Removed calls state listener, listeners now: $listeners" }
            }
        }
    }

    fun interface CallStateListener {
        fun onCallStateChanged(state: Int)
    }

    /** A cellular call is ringing or under way (false when the phone state can't be read). */
    fun isInCall(): Boolean = try {
        // Reads the live platform state rather than the cached callState; a SecurityException is
        // reported as not in a call.
        telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE
    } catch (e: SecurityException) {
        false
    }
}
