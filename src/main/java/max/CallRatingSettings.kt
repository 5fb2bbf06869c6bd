package max

/**
 * Whether the post-call rating screen may be offered. The user turns it off from the rating
 * screen's "don't ask again" box; the choice is kept in the device preferences.
 */
class CallRatingSettings {
    fun isEnabled(): Boolean = AppPrefs.getBoolean(KEY_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        AppPrefs.putBoolean(KEY_ENABLED, enabled)
    }

    companion object {
        const val KEY_ENABLED = "com.cysadex.cp.SonicNet_724.CALL_RATING_ENABLED"
    }
}
