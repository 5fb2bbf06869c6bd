package max

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.cysadex.cp.SonicNet_724.R

/**
 * Slides a view sideways from [fromX] to [toX] (pixels from where it lies), telling [callback]
 * how far along it is.
 */
class SlideAnimation(private val fromX: Float, private val toX: Float) : Animation() {

    @JvmField
    var callback: SlideCallback? = null

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val x = fromX + (toX - fromX) * interpolatedTime
        t.matrix.setTranslate(x, 0f)
        callback?.onSlide(x)
    }
}

/**
 * What a slide moves besides the view itself; kind 8 is the answer screen's drag track, whose
 * progress bar (accept or decline) fills as the handle travels.
 */
class SlideCallback(private val owner: Any, private val kind: Int) {

    fun onSlide(offset: Float) {
        if (kind == 8) {
            val track = owner as ViewGroup
            val handle = track.findViewById<View>(R.id.drag_handle) ?: return
            val travel = (track.width - handle.width).toFloat()
            val fraction = if (travel > 0f) (Math.abs(offset) / travel).coerceIn(0f, 1f) else 0f
            for (id in intArrayOf(R.id.accept_progress, R.id.decline_progress)) {
                track.findViewById<View>(id)?.let {
                    it.pivotX = if (id == R.id.accept_progress) 0f else it.width.toFloat()
                    it.scaleX = fraction
                }
            }
        }
    }
}
