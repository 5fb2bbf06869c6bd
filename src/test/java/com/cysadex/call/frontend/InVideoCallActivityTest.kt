package com.cysadex.call.frontend

import android.app.Application
import android.content.res.Configuration
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.CameraPreview
import com.cysadex.pjsip.PJSUA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call upgraded to video from the call screen, the camera flipped, and back to audio when the far end stops its video. */
@RunWith(RobolectricTestRunner::class)
class InVideoCallActivityTest {
    private val user = SignedInCalls("isVoipAllowed", "isVideoCallAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun aCallIsUpgradedToVideoFlipsTheCameraAndDropsBackToAudio() {
        val app = user.app as Application
        val stack = PJSUA.getInstance()!!
        val audio = user.dial("2025550199")
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        user.idle()

        // The camera is asked for first; once it is granted, the video starts.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        audio.get().findViewById<View>(R.id.videoButton).performClick()
        assertFalse(stack.isCallVideoEnabled(id))
        val asked = shadowOf(audio.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        audio.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        assertTrue(stack.isCallVideoEnabled(id))
        stack.remoteVideo(id, true)
        user.idle()
        audio.newIntent(shadowOf(app).nextStartedActivity)
        val toVideo = shadowOf(app).nextStartedActivity
        assertEquals(InVideoCallActivity::class.java.name, toVideo.component?.className)
        assertTrue(audio.get().isFinishing)

        val screen = Robolectric.buildActivity(InVideoCallActivity::class.java, toVideo).setup()
        user.idle()
        // The user turns the phone: the screen is made again from the state it saved.
        val video = screen.configurationChange(Configuration(app.resources.configuration)
            .apply { orientation = Configuration.ORIENTATION_LANDSCAPE }).get()
        user.idle()
        video.findViewById<View>(R.id.changeCameraButton).performClick()
        val camera = InVideoCallActivity::class.java.getDeclaredField("cameraPreview").apply { isAccessible = true }.get(video) as CameraPreview
        assertEquals(camera.backCameraId, camera.currentCameraId)
        // The video goes on past 15 seconds, on the turned screen as well as the first one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20))
        assertFalse(video.isFinishing)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == InAudioCallActivity::class.java.name })

        stack.remoteVideo(id, false)
        user.idle()
        assertEquals(InAudioCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(video.isFinishing)
    }
}
