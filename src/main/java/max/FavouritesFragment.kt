/*
 * Shows a list of favourite contacts whose contents follow the contacts filter held by an injected
 * view model. The host calls configure with an Options object before the view is created, and
 * onViewCreated reads those copied fields to set layout, visibility, click handling and
 * context-menu registration. onCreateView feeds the filter through FavouritesQuery and observes
 * the results with FavouritesObserver. refresh runs on every onStart and on each display-options
 * broadcast, which the receiver handles between onCreate and onDestroy. Each refresh pushes a new
 * ContactsFilter into the view model, and that re-runs the query.
 */
package max

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.util.frontend.ContextMenuRecyclerView
import kotlinx.android.synthetic.main.fragment_favourites.*
import org.koin.core.component.get
import org.koin.core.component.inject
import max.BaseLifecycleFragment as BaseFragment
import max.Logger2 as Logger

class FavouritesFragment : BaseFragment() {

    private val viewModel: ContactsViewModel by inject()

    var recyclerView: ContextMenuRecyclerView? = null
    var emptyView: TextView? = null
    var hostActivity: Activity? = null
    var hostFragment: Fragment? = null
    var onItemClick: ((View, Contact) -> Unit)? = null
    var orientation: Int? = null
    var contextMenuEnabled = true
    var embedded = false
    var backgroundColorRes: Int? = null
    var pendingState: PendingState? = null

    // When set, the adapter is attached again even if the list already has one
    var adapterInvalidated = false

    lateinit var displayOptionsChangedReceiver: DisplayOptionsChangedReceiver
    var adapter = FavouritesAdapter()

    /**
     * Resets every configured field to its default, then copies from options, so reusing the
     * fragment keeps nothing from an earlier call. It must run before onViewCreated, which reads
     * these fields.
     */
    fun configure(options: Options) {
        hostActivity = null
        hostFragment = null
        onItemClick = null
        orientation = null
        contextMenuEnabled = true
        embedded = false
        pendingState = null
        adapterInvalidated = false
        onItemClick = options.onItemClick
        // With no else branch, a null parent leaves both hosts null, and context-menu creation is
        // then forwarded nowhere.
        when (val parent = options.parent) {
            is Activity -> hostActivity = parent
            is Fragment -> hostFragment = parent
        }
        orientation = options.orientation
        contextMenuEnabled = options.contextMenuEnabled
        embedded = options.embedded
        backgroundColorRes = options.backgroundColorRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receiver = DisplayOptionsChangedReceiver()
        // The settings screen sends the change through the local broadcast manager (TaskScheduler).
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, receiver.intentFilter())
        displayOptionsChangedReceiver = receiver
    }

    /**
     * Both calls are made, but configure sets at most one host, so only that one builds the menu.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        hostActivity?.onCreateContextMenu(menu, v, menuInfo)
        hostFragment?.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_favourites, container, false)
        val model = viewModel
        // switchMap re-runs the query each time contactsFilter gets a new value. Observing with
        // viewLifecycleOwner ends delivery when this view is destroyed, and each recreated view
        // adds its own observer.
        Transformations.switchMap(model.contactsFilter, FavouritesQuery(model))
            .observe(viewLifecycleOwner, FavouritesObserver(this, 0))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(displayOptionsChangedReceiver)
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on every start picks up display-option changes made while the fragment was
        // stopped.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = rv_contacts_favourites
        emptyView = tv_empty_favourites
        // Read before the flag is cleared at the end of this method.
        val forceAdapter = adapterInvalidated
        val layoutParams = recyclerView?.layoutParams

        // Embedded mode hides the header, empty text, barrier and border.
        header.visibility = if (embedded) View.GONE else View.VISIBLE
        tv_empty_favourites.visibility = if (embedded) View.GONE else View.VISIBLE
        barrier.visibility = if (embedded) View.GONE else View.VISIBLE
        border.visibility = if (!embedded) View.VISIBLE else View.GONE

        // An embedded list fills its parent, and only a non-embedded one wraps its content and
        // gets the onItemClick listener.
        if (embedded) {
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onItemClick?.let { adapter.clickListener = it }
        }
        recyclerView?.layoutParams = layoutParams
        adapter.isEmbedded = embedded

        val layoutManager = LinearLayoutManager(context)
        // Options.orientation defaults to 0, which is LinearLayoutManager.HORIZONTAL. So a
        // configured fragment lays out horizontally unless told otherwise, and only an
        // unconfigured one keeps the vertical default.
        orientation?.let { layoutManager.orientation = it }
        recyclerView?.layoutManager = layoutManager

        // Registering for the context menu and attaching the adapter happen only on first attach
        // or when forced.
        recyclerView?.let { list ->
            if (list.adapter == null || forceAdapter) {
                if (contextMenuEnabled) {
                    registerForContextMenu(list)
                }
                recyclerView?.adapter = adapter
            }
        }

        backgroundColorRes?.let { colorRes ->
            this.view?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
        }
        // Cleared so later view creations keep the existing adapter unless it is invalidated
        // again.
        adapterInvalidated = false
    }

    fun refresh() {
        val model = viewModel
        // When no display options are stored, the filter falls back to false, that is, all
        // favourites are shown.
        val values = contactsSettings().displayOptions()
        val onlyWithNumbers = if (values != null) {
            ContentValuesHelper.getBoolean(values, "only_show_contacts_with_numbers")
        } else {
            false
        }
        // Every call sets a new filter even if the flag is unchanged, so the query runs again.
        model.contactsFilter.value = ContactsFilter(onlyWithNumbers)
    }

    /** The contacts display settings (ContactsDisplay). */
    private fun contactsSettings(): ContactsDisplay = get()

    /**
     * Declared inner so it can call refresh on the enclosing fragment instance.
     */
    inner class DisplayOptionsChangedReceiver :
        ActionReceiver("com.cysadex.cp.SonicNet_724.CONTACTS_DISPLAY_OPTIONS_CHANGED") {
        override fun onReceive(context: Context, intent: Intent) {
            LOG.log("Received contacts display options changed broadcast", 4)
            this@FavouritesFragment.refresh()
        }
    }

    /**
     * Holds builder-style defaults for configure, and withParent is the only setter that checks
     * its argument.
     */
    class Options {
        var parent: Any? = null
        var contextMenuEnabled = true
        var onItemClick: ((View, Contact) -> Unit)? = null
        var orientation = 0
        var embedded = false
        var backgroundColorRes = R.color.LIST_BKG_COLOR

        fun withParent(parent: Any?): Options {
            // A null parent is rejected too, because null is neither type.
            if (parent !is Fragment && parent !is Activity) {
                throw IllegalArgumentException("Parameter parent should be Fragment or Activity")
            }
            this.parent = parent
            return this
        }
    }

    companion object {
        val LOG = Logger(FavouritesFragment::class.java)
    }
}
