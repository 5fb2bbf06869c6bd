package max

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Base of the meeting screens that show one view binding (the meeting invitation): sets the
 * binding's root as the content, tracks the screen under [initialState], and keeps what the
 * screen records for analytics and whether it is shown.
 */
abstract class BaseMeetingActivity : BaseActivity() {

    abstract val initialState: CallerType

    abstract fun viewBinding(): ViewBinding

    override val screen: CallerType?
        get() = initialState

    private val stats = MeetingScreenStats()

    /** The screen is in front of the user. */
    @JvmField
    var shown = false

    fun callStats(): MeetingScreenStats = stats

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding().root)
    }

    fun onShown() {
        shown = true
    }

    fun onHidden(hidden: Boolean) {
        shown = !hidden
    }
}

/** What a meeting screen records: the meeting's stats. */
class MeetingScreenStats {
    @JvmField
    val meetingStats = MeetingStats()
}

/** How the user answered a meeting invitation: 0 not yet, 1 joined, 2 rejected, 3 cancelled by the inviter. */
class MeetingStats {
    @Volatile
    @JvmField
    var state = 0
}
