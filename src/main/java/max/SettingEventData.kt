package max

/** How a settings dialog ended, for analytics. */
enum class SettingEventData(val label: String) {
    Changed("Changed"),
    Cancelled("Cancelled")
}
