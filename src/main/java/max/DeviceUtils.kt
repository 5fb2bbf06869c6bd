package max

import android.content.Context
import android.content.res.Configuration

object DeviceUtils {
    /** The screen is in the small size class. */
    @JvmStatic
    fun isSmallScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
            Configuration.SCREENLAYOUT_SIZE_SMALL
}
