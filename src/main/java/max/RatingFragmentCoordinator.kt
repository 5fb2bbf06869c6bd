package max

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Holds what the rating screen's fragments share: the activity's fragment manager, the bundle of
 * the fragments added (saved across recreation) and the answers given so far.
 */
class RatingFragmentCoordinator(private val activity: FragmentActivity) {

    val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    var fragmentsBundle: Bundle = Bundle()

    /** Set by the RatingQuestionState made for this coordinator. */
    lateinit var results: RatingQuestionState

    companion object {
        /** The features the rating form asks about: those the main screen has a tab for. */
        @JvmStatic
        val enabledFeatures: Set<DialerTab>
            get() = FeatureTabs.availableFeatures.toSet()
    }
}
