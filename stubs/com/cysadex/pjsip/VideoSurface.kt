// Stand-in for the native SIP/media stack's remote video renderer (a surface the stack draws the
// far end's video into). The stand-in draws nothing; it is a plain SurfaceView the call screen can
// lay out, show, hide and destroy.
package com.cysadex.pjsip

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class VideoSurface(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs) {
    /** The screen is going away: the renderer lets go of the surface. */
    fun onDestroy() {
        holder.surface?.release()
    }
}
