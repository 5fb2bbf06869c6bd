package max

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Chooses and applies the audio route of calls, and tells its listeners (the call screens) each
 * time the route changes. A route is chosen when a call starts (chooseRoute): a connected Bluetooth
 * headset first, then a wired headset, else the earpiece, or the speaker for a video call. The user
 * may then pick another (setRoute); routes whose device is not there are refused.
 */
class AudioRouteManager(context: Context) {

    /** Bluetooth headset as last reported: whether one is paired and available, and its
     * connection state (BluetoothProfile: 0 disconnected, 1 connecting, 2 connected). */
    class BluetoothState {
        @Volatile @JvmField var isAvailable: Boolean = false
        @Volatile @JvmField var connectionState: Int = 0
    }

    /** Told the new route each time it changes. */
    fun interface Listener {
        fun onRouteChanged(route: AudioRoute?)
    }

    @JvmField
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmField
    val bluetoothState = BluetoothState()

    /** Callers add and remove under this set's own lock. */
    @JvmField
    val listeners: MutableSet<Listener> = LinkedHashSet()

    /** The route in use, null until one is chosen. */
    @Volatile
    @JvmField
    var currentRoute: AudioRoute? = null

    fun hasRoute(): Boolean = currentRoute != null

    /** The route in use now, as the call buttons read it. */
    fun getRouteState(): RouteState = RouteState(currentRoute)

    class RouteState(@JvmField val route: AudioRoute?) {
        fun isBluetoothActive(): Boolean = route == AudioRoute.BLUETOOTH
    }

    fun isBluetoothConnected(): Boolean = bluetoothState.isAvailable && bluetoothState.connectionState == 2

    fun isHeadsetPlugged(): Boolean =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { HEADSET_TYPES.contains(it.type) }

    /** The routes that can be chosen now. */
    fun availableRoutes(): List<AudioRoute> {
        val routes = ArrayList<AudioRoute>()
        if (isBluetoothConnected()) routes.add(AudioRoute.BLUETOOTH)
        if (isHeadsetPlugged()) routes.add(AudioRoute.HEADSET) else routes.add(AudioRoute.EARPIECE)
        routes.add(AudioRoute.SPEAKER)
        return routes
    }

    /** The route a new call starts on. */
    fun chooseRoute(video: Boolean): AudioRoute = when {
        isBluetoothConnected() -> AudioRoute.BLUETOOTH
        isHeadsetPlugged() -> AudioRoute.HEADSET
        video -> AudioRoute.SPEAKER
        else -> AudioRoute.EARPIECE
    }

    /** Starts a call's audio on the chosen route. */
    fun start(video: Boolean) {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        setRoute(chooseRoute(video))
    }

    /** Moves the audio to route; false (and no change) when that route's device is not there. */
    fun setRoute(route: AudioRoute): Boolean {
        if (route !in availableRoutes()) {
            LOG.log("Route $route not available", 4)
            return false
        }
        audioManager.isSpeakerphoneOn = route == AudioRoute.SPEAKER
        if (route == AudioRoute.BLUETOOTH) {
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        } else if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        if (currentRoute != route) {
            LOG.log("Audio route $currentRoute -> $route", 4)
            currentRoute = route
            notifyListeners()
        }
        return true
    }

    /** A Bluetooth headset came or went; the call follows it on or falls back off it. */
    fun onBluetoothChanged(available: Boolean, connectionState: Int) {
        bluetoothState.isAvailable = available
        bluetoothState.connectionState = connectionState
        if (!hasRoute()) return
        if (isBluetoothConnected()) {
            setRoute(AudioRoute.BLUETOOTH)
        } else if (currentRoute == AudioRoute.BLUETOOTH) {
            setRoute(chooseRoute(false))
        }
    }

    /** The last call ended: audio goes back to normal and no route is in use. */
    fun stop() {
        audioManager.isSpeakerphoneOn = false
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        audioManager.mode = AudioManager.MODE_NORMAL
        currentRoute = null
        notifyListeners()
    }

    private fun notifyListeners() {
        val copy = synchronized(listeners) { ArrayList(listeners) }
        for (listener in copy) {
            listener.onRouteChanged(currentRoute)
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(AudioRouteManager::class.java)

        /** Output device types that count as a wired headset. */
        @JvmField
        val HEADSET_TYPES: Set<Int> = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_USB_HEADSET
        )
    }
}
