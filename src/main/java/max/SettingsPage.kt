package max

/** A settings page: names its page type for tracking, and loads its settings again on request. */
interface SettingsPage {
    fun getScreenType(): OpType

    fun onRefresh()
}
