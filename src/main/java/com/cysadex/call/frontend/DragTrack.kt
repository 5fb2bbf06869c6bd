/*
 * Holds a draggable handle whose touches go to a GestureTouchListener, with complete and reset
 * running the two outcomes: sliding the handle to the far edge or bouncing it back to its start.
 * slideToEdge and resetTrack both animate the handle with SlideAnimation and a SlideCallback and
 * report to the optional LifecycleCallbacks, onStart and onDestroy around the slide, onStop on
 * reset. The drag position fields are public so outside code can share them with these methods.
 */
package com.cysadex.call.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import com.cysadex.cp.SonicNet_724.R
import max.AnimationListenerAdapter
import max.GestureTouchListener
import max.LifecycleCallbacks
import max.Logger2
import max.SlideAnimation
import max.SlideCallback

/**
 * Displays the draggable accept/reject bar
 */
class DragTrack(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    @JvmField var dragHandle: View? = null
    private var acceptProgress: View? = null
    private var declineProgress: View? = null
    @JvmField var startX = 0f
    @JvmField var touchX = 0f
    @JvmField var dragOffset = 0f
    @JvmField var dragging = false
    @JvmField var listener: LifecycleCallbacks? = null

    /**
     * True when the handle's left edge sits in the left half; with width 400 a handle at left 150
     * counts as left, at 200 it does not.
     */
    val isOnLeftSide: Boolean
        get() = dragHandle!!.left < width / 2

    fun slideToEdge() {

        val distance = touchX - startX
        // Distance to the opposite edge, signed by side: width 400 with an 80-wide handle gives
        // 320 from the left, -320 from the right.
        val maxDistance = (width - dragHandle!!.width) * if (isOnLeftSide) 1 else -1

        val slideAnimation = SlideAnimation(distance, maxDistance.toFloat())
        slideAnimation.fillAfter = true
        slideAnimation.duration = 150
        slideAnimation.callback=(createAnimationCallback())

        slideAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation) {
                listener?.onDestroy()
            }

            override fun onAnimationStart(animation: Animation) {
                listener?.onStart()
            }
        })

        dragHandle!!.startAnimation(slideAnimation)
    }

    /**
     * Animates from the current offset back to 0 over 500 ms with a bounce, then clears the drag
     * fields; a listener must be set first, since listener!! throws otherwise.
     */
    fun resetTrack() {
        val transAnimation = SlideAnimation(touchX - startX, 0f)
        transAnimation.fillAfter = true
        transAnimation.duration = 500
        transAnimation.interpolator = BounceInterpolator()
        transAnimation.callback=(createAnimationCallback())
        dragHandle!!.startAnimation(transAnimation)
        listener!!.onStop()
        touchX = 0f
        dragOffset = 0f
        startX = 0f
        dragging = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        acceptProgress = findViewById(R.id.accept_progress)
        declineProgress = findViewById(R.id.decline_progress)
        dragHandle = findViewById(R.id.drag_handle)
        // findViewById returns null when the layout lacks the handle, so inflation fails at once;
        // the two progress views may stay null.
        if (dragHandle == null) {
            throw IllegalArgumentException("DragTrack should have view with id drag_handle")
        }
        dragHandle?.setOnTouchListener(GestureTouchListener(this, 0))
    }

    /**
     * Builds a new SlideCallback on each call, so each animation gets its own.
     */
    private fun createAnimationCallback() = SlideCallback(this, 8)

    fun setListener(listener: LifecycleCallbacks?) {
        this.listener = listener
    }

    companion object {
        private val LOG = Logger2(DragTrack::class.java)
    }

    // The names the handle's touch listener (GestureTouchListener) uses.
    fun isRightward(): Boolean = isOnLeftSide

    fun complete() = slideToEdge()

    fun reset() = resetTrack()

    fun getSlideCallback(): SlideCallback = createAnimationCallback()
}
