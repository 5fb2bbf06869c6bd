/*
 * Tracks whether the app is in the foreground by observing lifecycle start and stop events, and
 * fans out the transitions to registered listeners. onStart and onStop compare against the
 * previous flag, so repeated calls notify only once per change. Moving to the foreground also
 * tells AppLifecycleHandler before any listener runs. A weak reference to the front activity is
 * kept alongside.
 */
package com.cysadex.common

import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import max.AppLifecycleHandler
import androidx.lifecycle.DefaultLifecycleObserver as ForegroundObserver
import androidx.lifecycle.LifecycleOwner
import max.Logger2

/**
 * Tracks if the app is in the foreground or background, and notifies
 * interested listeners when the app moves to the foreground or background.
 */
class ForegroundTracker(
    private val appLifecycleHandler: AppLifecycleHandler
): ForegroundObserver {
    /**
     * Only onStart and onStop change this value, and it starts as false.
     */
    var inForeground = false
        private set
    /**
     * Copy-on-write lets listeners add or remove themselves during a notification loop without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ForegroundListener>()

    companion object {
        private val logger = Logger2(ForegroundTracker::class.java)
    }

    fun addListener(listener: ForegroundListener) {
        logger.log("Add App foreground Listener", 4)
        listeners.add(listener)
    }

    fun removeListener(listener: ForegroundListener) {
        logger.log("Remove App foreground Listener", 4)
        listeners.remove(listener)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // If the tracker is already in the foreground, a second onStart sets the flag again but
        // notifies no one.
        val wasInForeground = inForeground
        inForeground = true
        if (!wasInForeground) {
            logger.log("App moved to foreground", 4)
            // Tell the application lifecycle handler that the app has moved to foreground.
            appLifecycleHandler.onAppForeground()

            // Each listener is wrapped in its own try, so one that throws does not stop the rest
            // from hearing the change.
            for (listener in listeners) {
                try {
                    listener.onForeground()
                } catch (e: Exception) {
                    logger.error("Listener threw exception!", e)
                }
            }
        } else {
            Objects.requireNonNull(logger)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        // Background listeners fire only on a true-to-false change. AppLifecycleHandler is not
        // called on this path.
        val wasInForeground = inForeground
        inForeground = false
        if (wasInForeground) {
            logger.log("App moved to background", 4)
            for (listener in listeners) {
                try {
                    listener.onBackground()
                } catch (e: Exception) {
                    logger.error("Listener threw exception!", e)
                }
            }
        } else {
            Objects.requireNonNull(logger)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /** The activity last brought to the front, while it lives. */
    private var foregroundActivity: java.lang.ref.WeakReference<android.app.Activity>? = null

    /**
     * Holding the activity weakly lets it be garbage collected after it is destroyed, and the
     * getter then returns null.
     */
    fun setForegroundActivity(activity: android.app.Activity) {
        foregroundActivity = java.lang.ref.WeakReference(activity)
    }

    fun getForegroundActivity(): android.app.Activity? = foregroundActivity?.get()

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }
}
