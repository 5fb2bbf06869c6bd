package max

import android.content.Context

/** Screen size helpers. */
object DisplayUtils {
    /**
     * True when the screen is too short to show the dial pad and the bottom navigation together
     * (under 480dp high, e.g. a phone in landscape).
     */
    @JvmStatic
    fun shouldHideBottomNavigation(context: Context): Boolean =
        context.resources.configuration.screenHeightDp < 480
}
