/*
 * Animates a view's layout height over 200 ms, frame by frame. Expand measures the view's natural
 * height and grows it to that; collapse shrinks it from its current measured height. Both end by
 * putting the height back to WRAP_CONTENT, so later content changes still resize the view.
 */
package max

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Expands a view from nothing to its natural height, or collapses it to nothing and hides it.
 * [listener], when it is an Animation.AnimationListener, is told when the animation starts and
 * ends; when it is a Runnable it runs at the end.
 */
object ViewAnimations {

    private const val DURATION_MS = 200L

    @JvmStatic
    fun expand(view: View, listener: Any?) {
        // The view is measured at the parent's width so that wrapping content gets the height it
        // will really have; before the parent is laid out its width is 0, so the width is left
        // unspecified.
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        // The view starts at 1 px rather than 0, and each frame keeps it at least 1.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        start(view, listener, object : Animation() {
            override fun applyTransformation(time: Float, t: Transformation) {
                // With a target of 300 px at time 0.5 the height is 150; the last frame switches
                // to WRAP_CONTENT instead of a fixed 300.
                view.layoutParams.height = if (time >= 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * time).toInt().coerceAtLeast(1)
                view.requestLayout()
            }

            // This tells the framework that the view's bounds change on each frame.
            override fun willChangeBounds() = true
        })
    }

    @JvmStatic
    fun collapse(view: View, listener: Any?) {
        // The collapse starts from the last measured height, so the view should already have been
        // laid out.
        val initial = view.measuredHeight
        start(view, listener, object : Animation() {
            override fun applyTransformation(time: Float, t: Transformation) {
                if (time >= 1f) {
                    view.visibility = View.GONE
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // An initial height of 200 at time 0.25 gives 200 - 50 = 150.
                    view.layoutParams.height = initial - (initial * time).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds() = true
        })
    }

    private fun start(view: View, listener: Any?, animation: Animation) {
        animation.duration = DURATION_MS
        // Any other kind of listener, null included, is ignored, and the animation runs without
        // callbacks.
        when (listener) {
            is Animation.AnimationListener -> animation.setAnimationListener(listener)
            is Runnable -> animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(a: Animation) {}
                override fun onAnimationRepeat(a: Animation) {}
                override fun onAnimationEnd(a: Animation) = listener.run()
            })
        }
        view.startAnimation(animation)
    }
}
