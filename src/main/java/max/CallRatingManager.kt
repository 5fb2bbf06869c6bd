package max

/**
 * Decides with [CallRatingSettings] whether the rating screen is shown after a call, and lets
 * the user turn it off.
 */
class CallRatingManager(private val settings: CallRatingSettings) {
    fun isRatingEnabled(): Boolean = settings.isEnabled()

    fun setRatingEnabled(enabled: Boolean) = settings.setEnabled(enabled)
}
