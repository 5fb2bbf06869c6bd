package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment
import org.koin.core.component.get
import org.koin.core.component.KoinComponent

/**
 * The app's base for list screens: a ListFragment whose lifecycle is logged under the screen's
 * class name, like BaseLifecycleFragment's.
 */
open class BaseListFragment : ListFragment(), KoinComponent {

    private var lifecycleLogger: LifecycleLogger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleLogger = LifecycleLogger(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        lifecycleLogger?.onCreateView(inflater, container, savedInstanceState)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenuItems(requireActivity())
    }

    /** The menus this screen adds once its view exists, for as long as the view lives. */
    open fun addMenuItems(menuHost: MenuHost) {}

    /** Shows the list (or its progress), animated or not. */
    fun setListShown(shown: Boolean, animate: Boolean) {
        if (animate) setListShown(shown) else setListShownNoAnimation(shown)
    }

    /** The screen-view tracker (its tracker sends the screen's events). */
    fun getAnalytics(): AnalyticsClient = get()

    /** The page tracker, as a property. */
    val analytics: AnalyticsClient
        @JvmName("analyticsClient") get() = getAnalytics()

    fun requireParent(): FragmentActivity = requireActivity()

    override fun onResume() {
        super.onResume()
        lifecycleLogger?.onResume()
    }

    override fun onPause() {
        lifecycleLogger?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleLogger?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        lifecycleLogger?.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleLogger?.onDestroy()
        super.onDestroy()
    }
}
