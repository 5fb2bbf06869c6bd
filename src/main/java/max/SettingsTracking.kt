package max

/** Analytics of the settings screen's changes. */
object SettingsTracking {

    private val NOTIFY_WHEN_LABELS = mapOf(1 to "Never", 2 to "Voicemail", 3 to "Text", 4 to "Both", 5 to "Not set")

    /** Setting [setting] (5 mobile number, 7 security email, …) was changed or the change cancelled. */
    @JvmStatic
    fun trackSettingChange(tracker: Analytics2, setting: Int, data: SettingEventData) {
        tracker.track("Setting changed", mapOf("Setting" to setting.toString(), "Result" to data.label))
    }

    /** The "notify me when" choice went from [oldId] to [newId] (analytics ids, 5 for none). */
    @JvmStatic
    fun trackNotifyWhenChange(tracker: Analytics2, data: SettingEventData, oldId: Int, newId: Int) {
        tracker.track(
            "Setting changed",
            mapOf(
                "Setting" to "Notify me when",
                "Result" to data.label,
                "Old value" to NOTIFY_WHEN_LABELS[oldId],
                "New value" to NOTIFY_WHEN_LABELS[newId]
            )
        )
    }
}
