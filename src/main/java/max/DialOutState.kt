package max

import com.cysadex.cp.SonicNet_724.R

/**
 * Where a meeting's dial-out to a participant is: the status line shown for it ([statusTextResId],
 * 0 for none, in [statusColorId]) and whether it is still going on ([isOngoing]).
 */
enum class DialOutState(val statusTextResId: Int, val statusColorId: Int, val isOngoing: Boolean) {
    IDLE(0, R.color.TEXT_COLOR_PRIMARY, false),
    IN_PROGRESS(R.string.dial_out_state_in_progress, R.color.TEXT_COLOR_PRIMARY, true),
    CANCELLING(R.string.dial_out_state_cancelling, R.color.TEXT_COLOR_PRIMARY, true),
    SUCCESS(R.string.dial_out_state_success, R.color.dial_out_success, false),
    FAILED(R.string.dial_out_state_failed, R.color.dial_out_failed, false)
}
