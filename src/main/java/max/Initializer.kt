package max

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * Sets a screen up before it is created: on a phone the app's screens are shown upright
 * (portrait); a large screen may turn. DEFAULT does this for any screen.
 */
open class Initializer {

    open fun apply(activity: Activity) {
        val screenSize = activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE &&
            activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object {
        @JvmField
        val DEFAULT = Initializer()

        @JvmStatic
        fun init(activity: Activity) = DEFAULT.apply(activity)

        @JvmStatic
        fun initialize(activity: Activity) = DEFAULT.apply(activity)
    }
}
