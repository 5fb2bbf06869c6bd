package max

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent

/**
 * Base of the fragments that stand for one screen of the app (a settings page …): it names the
 * screen for analytics and reaches its host activity and Koin. The files name this base
 * BaseFragment, which in this package is an activity base; they import this class under that name.
 */
abstract class ScreenFragment : Fragment(), KoinComponent {

    /** The screen this fragment shows (null for a part of a screen). */
    open val callerType: CallerType?
        get() = null

    /** The activity the fragment is attached to; throws when it is not attached. */
    fun activityHost(): FragmentActivity = requireActivity()

    /** The context the fragment is attached to; throws when it is not attached. */
    fun requireFragmentContext(): Context = requireContext()

    /** The app activity the fragment is attached to; throws when it is not attached. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity
}
