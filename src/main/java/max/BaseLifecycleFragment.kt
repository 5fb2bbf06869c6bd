package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment as BaseFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Forwards each lifecycle callback to LifecycleLogger and reports the screen on resume. Subclasses
 * that override callbacks must call super to keep both.
 */
abstract class BaseLifecycleFragment : BaseFragment(), KoinComponent {

    private val analyticsLazy: Lazy<Analytics2> = lazy { get() }
    private val telephonyLazy: Lazy<AnalyticsClient> = lazy { get() }

    private lateinit var lifecycleLogger: LifecycleLogger
    /**
     * Set in onCreate. Calling requireParent before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parent: FragmentActivity
    val analytics: Analytics2
        get() = analyticsLazy.value
    protected val telephonyHelper: AnalyticsClient
        get() = telephonyLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleLogger = LifecycleLogger(this, savedInstanceState)
        parent = requireActivity()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        lifecycleLogger.onActivityCreated(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is set up only once the view exists. requireParent is the activity captured in
        // onCreate.
        setupMenu(requireParent())
        addMenuProviders(requireParent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        lifecycleLogger.onCreateView(inflater, container, savedInstanceState)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        lifecycleLogger.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val screen = screenOp
        // Screens whose getScreenOp returns null are not tracked.
        if (screen != null) {
            telephonyHelper.trackScreen(screen)
        }
        lifecycleLogger.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleLogger.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        lifecycleLogger.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleLogger.onDestroy()
        super.onDestroy()
    }

    open val screenOp: CallerType?
        get() = null

    fun requireParent(): FragmentActivity = parent

    open fun setupMenu(menuHost: MenuHost): Unit? = null

    /** The menus this screen adds once its view exists (the dialer's name for setupMenu). */
    open fun addMenuProviders(menuHost: MenuHost) {}

    /** Forgets views cached from a destroyed view; screens that cache their views override it. */
    open fun clearViewCache() {}

    /** The hosting activity, one of the app's screens. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    // ---- screens that are a list (the chat tab's): the list of the view, its adapter, row clicks ----

    private var listViewRef: android.widget.ListView? = null
    private var listViewAdapter: android.widget.ListAdapter? = null

    /** The list of this screen's view (the layout's android:id/list), with the adapter given. */
    fun requireListView(): android.widget.ListView {
        val current = listViewRef
        if (current != null && current.rootView === requireView().rootView) {
            return current
        }
        val list = requireView().findViewById<android.widget.ListView>(android.R.id.list)
        list.adapter = listViewAdapter
        list.setOnItemClickListener { _, _, position, _ -> onConversationSelected(position) }
        listViewRef = list
        return list
    }

    fun setListViewAdapter(adapter: android.widget.ListAdapter) {
        listViewAdapter = adapter
        listViewRef?.adapter = adapter
    }

    /** A row of the list was clicked. */
    open fun onConversationSelected(position: Int) {}

    /** The fragment is added to a live activity and not on its way out. */
    fun isFragmentActive(fragment: androidx.fragment.app.Fragment): Boolean =
        fragment.isAdded && !fragment.isRemoving && fragment.activity?.isFinishing == false
}
