/*
 * Drives AudioRouteManager against Robolectric's shadow AudioManager and checks both the route it
 * reports and the platform state it leaves behind: speakerphone, Bluetooth SCO and audio mode.
 * setUp gives each test a fresh manager with a listener that appends every announced route to
 * told, so the order of told records the route changes in turn. Output devices are set through the
 * shadow before start, because the headset case depends on what the manager finds when the call
 * begins.
 */
package max

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder

/** The audio-route choice of calls: which route a call starts on, what the user may pick, and
 * how the route follows a Bluetooth headset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioRouteManagerTest {

    private lateinit var audioManager: AudioManager
    private lateinit var routes: AudioRouteManager
    /**
     * Typed AudioRoute? so it can hold whatever the listener receives, kept in the order of
     * notification.
     */
    private val told = ArrayList<AudioRoute?>()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        routes = AudioRouteManager(context)
        routes.listeners.add(AudioRouteManager.Listener { told.add(it) })
    }

    private fun plugHeadset() {
        // Replaces the shadow's output devices with an earpiece and a wired headset; the headset
        // test calls this before routes.start so that start sees the headset.
        shadowOf(audioManager).setOutputDevices(listOf(
            AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(),
            AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
    }

    @Test
    fun voiceCallStartsOnEarpieceAndVideoCallOnSpeaker() {
        assertFalse(routes.hasRoute())
        // Checked before any start: with no headset or Bluetooth, false gives the earpiece and
        // true the speaker.
        assertEquals(AudioRoute.EARPIECE, routes.chooseRoute(false))
        assertEquals(AudioRoute.SPEAKER, routes.chooseRoute(true))

        routes.start(false)
        assertEquals(AudioRoute.EARPIECE, routes.currentRoute)
        assertFalse(audioManager.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.mode)
        // start notifies the listener once, with the starting route.
        assertEquals(listOf(AudioRoute.EARPIECE), told)
    }

    @Test
    fun userMovesCallToSpeakerAndBack() {
        routes.start(false)
        assertTrue(routes.setRoute(AudioRoute.SPEAKER))
        assertTrue(audioManager.isSpeakerphoneOn)
        assertTrue(routes.setRoute(AudioRoute.EARPIECE))
        assertFalse(audioManager.isSpeakerphoneOn)
        // Each accepted setRoute adds one notification, so the start plus two switches gives three
        // entries.
        assertEquals(listOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER, AudioRoute.EARPIECE), told)
    }

    @Test
    fun wiredHeadsetIsChosenAndEarpieceIsNotOffered() {
        plugHeadset()
        routes.start(true)
        assertEquals(AudioRoute.HEADSET, routes.currentRoute)
        // With a wired headset present, setRoute returns false for a route not offered and leaves
        // the current route as it was.
        assertFalse(routes.setRoute(AudioRoute.EARPIECE))
        assertFalse(routes.setRoute(AudioRoute.BLUETOOTH))
        assertEquals(AudioRoute.HEADSET, routes.currentRoute)
        assertEquals(listOf(AudioRoute.HEADSET, AudioRoute.SPEAKER), routes.availableRoutes())
    }

    @Test
    fun callFollowsBluetoothHeadsetOnAndOff() {
        routes.start(false)
        // onBluetoothChanged(true, 2) moves a running call to Bluetooth, and chooseRoute then
        // prefers Bluetooth even for a video call.
        routes.onBluetoothChanged(true, 2)
        assertEquals(AudioRoute.BLUETOOTH, routes.currentRoute)
        assertEquals(AudioRoute.BLUETOOTH, routes.chooseRoute(true))
        assertTrue(audioManager.isBluetoothScoOn)

        // Losing Bluetooth returns this voice call to the earpiece and turns SCO off.
        routes.onBluetoothChanged(false, 0)
        assertEquals(AudioRoute.EARPIECE, routes.currentRoute)
        assertFalse(audioManager.isBluetoothScoOn)
        assertEquals(listOf(AudioRoute.EARPIECE, AudioRoute.BLUETOOTH, AudioRoute.EARPIECE), told)
    }

    @Test
    fun stopLeavesNoRoute() {
        routes.start(false)
        routes.setRoute(AudioRoute.SPEAKER)
        // stop clears the route and puts back the speakerphone setting and MODE_NORMAL that start
        // and setRoute changed.
        routes.stop()
        assertNull(routes.currentRoute)
        assertFalse(audioManager.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
    }
}
