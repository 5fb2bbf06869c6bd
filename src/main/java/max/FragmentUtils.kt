package max

import androidx.fragment.app.Fragment

/** Fragment state checks. */
object FragmentUtils {

    /** Whether the fragment is attached to a live activity and not on its way out. */
    @JvmStatic
    fun isAlive(fragment: Fragment): Boolean {
        val activity = fragment.activity ?: return false
        return fragment.isAdded && !fragment.isRemoving && !fragment.isDetached && !activity.isFinishing
    }
}
