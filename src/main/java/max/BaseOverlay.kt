package max

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import org.koin.core.component.KoinComponent

/**
 * A view the app shows over other apps (a system overlay window) while a call is going on: the
 * in-call bar and the incoming call banner. [view] is inflated from the given layout; [show] adds
 * it to the window manager (once) and shows it, [hide] hides it, [destroy] removes it. Window
 * changes run on the main thread.
 */
abstract class BaseOverlay(
    @JvmField val context: Context,
    layoutRes: Int,
    @JvmField val gravity: Int
) : KoinComponent, DependencyComponent {

    @JvmField
    val view: View = LayoutInflater.from(context).inflate(layoutRes, null)

    @JvmField
    @Volatile
    var visible: Boolean = false

    /** The main thread's handler; window changes are posted to it. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    fun getWindowManager(): WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun getViewManager(): ViewManager = getWindowManager()

    /** Runs [action] on the main thread. */
    fun postOnMainThread(action: Function0<*>) {
        handler.post { action.invoke() }
    }

    /** Wraps content, over other apps, at [gravity]; it never takes focus. */
    protected open fun defaultLayoutParams(): WindowManager.LayoutParams {
        val type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        params.gravity = gravity
        return params
    }

    /** Adds the overlay's window if it is not there yet, then shows it (see [onShow]). */
    open fun show() {
        postOnMainThread {
            if (view.parent == null) {
                getWindowManager().addView(view, defaultLayoutParams())
            }
        }
        onShow()
    }

    open fun onShow() {
        visible = true
        postOnMainThread { view.visibility = View.VISIBLE }
    }

    open fun hide() {
        if (visible) {
            visible = false
            postOnMainThread { view.visibility = View.GONE }
        }
    }

    /** Collapses an expanded overlay back to its handle; plain overlays have nothing to collapse. */
    open fun collapseIfExpanded() {}

    /** Removes the overlay (see [onDestroy]). */
    open fun destroy() {
        onDestroy()
    }

    open fun onDestroy() {
        visible = false
        postOnMainThread {
            if (view.parent != null) {
                getWindowManager().removeView(view)
            }
        }
    }

    /** The user closed the overlay: it is hidden; show() brings it back. */
    open fun dismiss() {
        hide()
    }
}
