package max

import android.util.SparseIntArray

/**
 * Branded replacements for the app's strings: a string resource id maps to the id used instead
 * (0, the default, for none). Null until a brand sets them. Also how the login screen reports its
 * choices to analytics.
 */
object ResourceOverrides {
    @JvmField
    var stringOverrides: SparseIntArray? = null

    @JvmStatic
    fun toAnalyticsValue(value: Boolean): String = if (value) "Yes" else "No"

    /** Records a failed chat sign-in with its result and whether the password was to be kept. */
    @JvmStatic
    fun logImLoginFailure(tracker: Any?, result: Any?, rememberPassword: Boolean) {
        (tracker as? Analytics2)?.track("User - IM - Log in", mapOf(
            "Result" to result.toString(),
            "Remember password" to toAnalyticsValue(rememberPassword)
        ))
    }
}

/** The string overrides under the name the chat screens use. */
object StringResources {
    val overrides: SparseIntArray?
        get() = ResourceOverrides.stringOverrides
}
