package max

import androidx.annotation.StringRes

/** Small helpers of the calling settings screen. */
object Utils {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun join(prefix: String, value: String?): String = prefix + value

    /** Whether a settings change can be sent now; see [PermissionChecker2.check]. */
    @JvmStatic
    fun checkPreConditions(kind: Int, @StringRes preamble: Int): Boolean = PermissionChecker2.check(kind, preamble)
}
