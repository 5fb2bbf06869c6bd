// Stand-in for the native SIP/media stack's camera capture for video calls (pjsua's video device:
// it opens the camera into the given surface and streams it to the far end). The stand-in opens
// no camera and sends nothing; it keeps the camera choice the call screen reads and changes
// (front/back ids, current id) and logs the commands it is sent. Once created it reports the
// preview ready to its listener, as the stack does when capture starts.
package com.cysadex.pjsip

import android.content.Context
import android.view.SurfaceHolder
import max.Analytics2
import max.EventLogger
import max.Logger2
import org.koin.core.context.GlobalContext

class CameraPreview(
    context: Context,
    private val holder: SurfaceHolder,
    val callId: Int,
    private val listener: Listener
) {
    /** Told when capture has started. */
    interface Listener {
        fun onPreviewReady()
    }

    /** Where camera events are reported. */
    class Analytics(val eventLogger: EventLogger)

    val analytics = Analytics(EventLogger(GlobalContext.getOrNull()?.getOrNull<Analytics2>() ?: Analytics2()))

    val frontCameraId: Int = 1
    val backCameraId: Int = 0
    var currentCameraId: Int = frontCameraId

    init {
        listener.onPreviewReady()
    }

    /** A command to the capture device: 2 switch to camera [arg], 5 stop and release. */
    fun sendCommand(command: Int, arg: Int) {
        LOG.log("Camera command $command ($arg) for call $callId", 4)
        if (command == 2) {
            currentCameraId = arg
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(CameraPreview::class.java)
    }
}
