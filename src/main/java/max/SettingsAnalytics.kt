/*
 * Both methods send a "Setting changed" event through the tracker passed in; the value form adds
 * old and new values, either of which may be null.
 */
package max

/** Analytics of changes to the calling settings. */
object SettingsAnalytics {
    @JvmStatic
    fun logSettingChange(tracker: Analytics2, setting: String) {
        tracker.track("Setting changed", mapOf("Setting changed" to setting))
    }

    @JvmStatic
    fun logSettingValueChange(tracker: Analytics2, setting: String, oldValue: String?, newValue: String?) {
        tracker.track("Setting changed", mapOf("Setting changed" to setting, "Old value" to oldValue, "New value" to newValue))
    }
}
