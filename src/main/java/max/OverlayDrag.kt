package max

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.cysadex.cp.SonicNet_724.R

/** Hears a drag move in the overlay's window (the window or its contents are redrawn). */
interface OverlayWindowCallbacks {
    fun onDragMoved()
}

/** Hears the end of a drag in the overlay, at the drop point. */
interface OverlayEventListener : OverlayWindowCallbacks {
    fun onDragEnded(x: Float, y: Float)
}

/** Hears a favourite's avatar being picked up to drag, or the pick-up being cancelled. */
interface AvatarDragListener {
    fun onAvatarDragStart(view: View, number: String, x: Float, y: Float)
    fun onAvatarDragCancel()
}

/** Where a dragged thing is now: its top-left corner, and the view dragged (if one is drawn). */
class DragState {
    var view: View? = null
    var x = 0f
    var y = 0f
}

/**
 * Drags a view in the overlay's window by touch: a touch moving beyond the slop starts a drag,
 * each move puts the state at the finger less the offsets (so the finger holds the middle) and
 * tells [windowCallbacks], the release tells [eventListener]; a touch that never left the slop is
 * a click on the view.
 */
abstract class TouchHelper(
    private val offsetX: Float,
    private val offsetY: Float,
    private val windowCallbacks: OverlayWindowCallbacks,
    private val eventListener: OverlayEventListener
) {
    val state = DragState()
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** The touch has moved far enough from where it went down to be a drag. */
    open fun isBeyondSlop(event: MotionEvent, downX: Float, downY: Float): Boolean {
        val dx = event.rawX - downX
        val dy = event.rawY - downY
        return dx * dx + dy * dy >= 16f * 16f
    }

    fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
                (windowCallbacks as? View)?.isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging || isBeyondSlop(event, downX, downY)) {
                    dragging = true
                    state.x = event.rawX - offsetX
                    state.y = event.rawY - offsetY
                    windowCallbacks.onDragMoved()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    dragging = false
                    eventListener.onDragEnded(event.rawX, event.rawY)
                } else {
                    (windowCallbacks as? View)?.let {
                        it.isPressed = false
                        it.performClick()
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                (windowCallbacks as? View)?.isPressed = false
            }
        }
        return true
    }

    // The same steps one by one, as the handle's touch listener (GestureTouchListener) takes them:
    // press starts a drag, drag follows the finger once beyond the slop, release ends it.

    /** Whether the touch has left the slop since the press. */
    inner class MoveTracker {
        var moved = false

        fun hasMoved(): Boolean = moved
    }

    @JvmField
    val moveTracker = MoveTracker()

    fun press(view: View, x: Float, y: Float) {
        downX = x
        downY = y
        dragging = true
        moveTracker.moved = false
    }

    fun isDragging(): Boolean = dragging

    fun drag(event: MotionEvent): Boolean {
        if (!dragging) return false
        if (moveTracker.moved || isBeyondSlop(event, downX, downY)) {
            moveTracker.moved = true
            state.x = event.rawX - offsetX
            state.y = event.rawY - offsetY
            windowCallbacks.onDragMoved()
        }
        return true
    }

    fun release(event: MotionEvent) {
        val moved = moveTracker.moved
        dragging = false
        moveTracker.moved = false
        if (moved) eventListener.onDragEnded(event.rawX, event.rawY)
    }

    fun cancel() {
        dragging = false
        moveTracker.moved = false
    }
}

/**
 * Drags a favourite's avatar across the overlay: started by a long press on the favourite, it
 * takes the touches that follow, keeps the avatar under the finger and reports the drop.
 */
class AvatarDragHelper(
    private val listener: OverlayEventListener,
    private val offsetX: Float,
    private val offsetY: Float
) {
    val state = DragState()

    fun start(view: View, x: Float, y: Float) {
        state.view = view
        state.x = x - offsetX
        state.y = y - offsetY
        listener.onDragMoved()
    }

    fun cancel() {
        state.view = null
        listener.onDragMoved()
    }

    /** While an avatar is dragged the overlay takes every touch. */
    fun onInterceptTouch(event: MotionEvent): Boolean = state.view != null

    fun onTouch(event: MotionEvent) {
        if (state.view == null) return
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                state.x = event.x - offsetX
                state.y = event.y - offsetY
                listener.onDragMoved()
            }
            MotionEvent.ACTION_UP -> {
                listener.onDragEnded(event.x, event.y)
                state.view = null
                listener.onDragMoved()
            }
            MotionEvent.ACTION_CANCEL -> cancel()
        }
    }
}

/**
 * Where the overlay's handle sits: its stored position (OVERLAY_HANDLE_X/Y in the device store),
 * the display it must stay on and the margins it keeps from the display's edges.
 */
class OverlaySettingsRepository(private val context: Context) {

    val margin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.overlay_handle_margin)

    /** The right margin leaves room for the whole handle. */
    val rightMargin: Int
        get() = margin + context.resources.getDimensionPixelSize(R.dimen.overlay_handle_size)

    val bottomMargin: Int
        get() = margin + context.resources.getDimensionPixelSize(R.dimen.overlay_handle_size)

    /** The display's area. */
    fun getBounds(): Rect {
        val metrics = context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /** The stored position, else the top right of the display. */
    fun loadPosition(): Point {
        val bounds = getBounds()
        val x = AppPrefs.devicePrefs.getInt("OVERLAY_HANDLE_X", bounds.right - rightMargin)
        val y = AppPrefs.devicePrefs.getInt("OVERLAY_HANDLE_Y", bounds.top + margin)
        return adjustToDisplay(Point(x, y))
    }

    /** The position moved inside the display's margins (after a rotation, say). */
    fun adjustToDisplay(position: Point): Point {
        val bounds = getBounds()
        val x = position.x.coerceIn(bounds.left + margin, maxOf(bounds.left + margin, bounds.right - rightMargin))
        val y = position.y.coerceIn(bounds.top - margin, maxOf(bounds.top - margin, bounds.bottom - bottomMargin))
        return Point(x, y)
    }

    fun putInt(key: String, value: Int) {
        AppPrefs.devicePrefs.edit().putInt(key, value).apply()
    }
}
