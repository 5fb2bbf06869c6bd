package max

import android.app.Activity
import android.content.res.Configuration

/** Facts about the device a screen runs on. */
object ContextUtils {
    /**
     * With a hardware keyboard attached, its Enter key already ends a search, so the search field
     * needs no handling of the soft keyboard's search key.
     */
    @JvmStatic
    fun skipSearchEditorAction(activity: Activity): Boolean =
        activity.resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
}
