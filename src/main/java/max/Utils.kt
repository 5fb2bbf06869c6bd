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

    /** Reports that the setting [key] ([kind] is its settings group) was changed to [value]. */
    @JvmStatic
    fun reportSettingChange(tracker: Analytics2, kind: Int, key: String, value: Boolean) {
        tracker.track("Setting changed", mapOf("Setting" to key, "Group" to kind, "Value" to AnalyticsFormat.format(value)))
    }
}
