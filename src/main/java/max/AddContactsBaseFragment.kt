/*
 * Base fragment for a screen that shows a contacts list and a separate search list in the same
 * space, with subclasses supplying the list adapters. onCreateView inflates the layout and builds
 * the view binding by hand. onViewCreated attaches a fresh adapter to each list, and onDestroyView
 * drops the binding, so calls that use the binding only work between those callbacks. toggleSearch
 * swaps which list is visible, and finishWithResult closes the host activity with a success
 * result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package max

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.util.frontend.ContextMenuRecyclerView
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.BaseLifecycleFragment as BaseFragment

abstract class AddContactsBaseFragment : BaseFragment() {

    /**
     * Resolved on first access and then cached; the synchronized mode makes concurrent first reads
     * share one lookup. The fragment's own Koin scope is used when it implements
     * KoinScopeComponent, otherwise the global root scope.
     */
    private val lazyService: Lazy<NumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

        val scope = if (this is ScopeOwner) (this as ScopeOwner).scope else getKoin().scopeRegistry.rootScope
        scope.get<NumberFormatter>()
    }

    /**
     * Same scope choice as above; read through getChatRepository.
     */
    private val lazyChatRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val scope = if (this is ScopeOwner) (this as ScopeOwner).scope else getKoin().scopeRegistry.rootScope
        scope.get<PlatformSettings>()
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads elsewhere throw outside that
     * window.
     */
    private var binding: AddViewContactListFragmentBinding? = null
    private var contactsAdapter: RecyclerView.Adapter<*>? = null
    private var searchAdapter: RecyclerView.Adapter<*>? = null
    private var searchInput: TextInputEditText? = null
    private var viewMode = 0
    /**
     * Hands the host activity's own intent back as the result data with RESULT_OK, then closes the
     * activity, so the caller receives whatever extras that intent carries.
     */
    fun finishWithResult() {
        val hostActivity = requireActivity()
        hostActivity.setResult(Activity.RESULT_OK, hostActivity.intent)
        hostActivity.finish()
    }

    /**
     * Shows the search list when showSearch is true and the contacts list otherwise; the two share
     * one slot, one VISIBLE and the other INVISIBLE. Returns the binding so callers can chain
     * further changes.
     */
    fun toggleSearch(showSearch: Boolean): AddViewContactListFragmentBinding {
        val currentBinding = binding!!
        logger.info("Clicked search")
        if (showSearch) {
            // Opening search starts from an empty query.
            searchInput?.setText(Editable.Factory().newEditable(""))
        } else {
            (searchAdapter as? SubmitListAdapter)?.submitList(emptyList())
        }
        currentBinding.searchRecycler.visibility = if (!showSearch) View.INVISIBLE else View.VISIBLE
        // Contacts visibility is derived from the search list just set, so the two lists are never
        // shown together.
        val areContactsHidden = currentBinding.searchRecycler.visibility == View.VISIBLE
        currentBinding.contactsRecycler.visibility =
            if (areContactsHidden) View.INVISIBLE else View.VISIBLE
        // Trace: showSearch true short-circuits to GONE; showSearch false has just made the search
        // list INVISIBLE, so the second test also yields GONE.
        currentBinding.emptyContainer.emptyContainer.visibility =
            if (showSearch || currentBinding.searchRecycler.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        return currentBinding
    }

    override fun onCreateView(
        layoutInflaterView: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        super.onCreateView(layoutInflaterView, viewGroup, bundle)
        val rootView =
            layoutInflaterView.inflate(R.layout.add_view_contact_list_fragment, viewGroup, false)
        // Each required child is looked up and checked in turn; a missing one throws a
        // NullPointerException naming its resource, so a layout that loses an id fails here rather
        // than later.
        val findViewById = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.addSelectedButton)
        findViewById ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.addSelectedButton
            )
        )
        val findViewById2 = ViewBindings.findChildViewById<MaxToolbar>(rootView, R.id.add_view_contacts_toolbar)
        findViewById2 ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.add_view_contacts_toolbar
            )
        )
        val findViewById3 = ViewBindings.findChildViewById<ContextMenuRecyclerView>(rootView, R.id.contacts_recycler)
        findViewById3
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.contacts_recycler
            )
        )
        val findViewById4 = ViewBindings.findChildViewById<View>(rootView, R.id.empty_container)
        findViewById4
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.empty_container
            )
        )
        // These two are searched inside the empty container, not the root, so they must be its
        // descendants.
        val findViewById5 = ViewBindings.findChildViewById<ImageView>(findViewById4, R.id.empty_message_list)
        findViewById5 ?: throw NullPointerException(
            "Missing required view with ID: " + findViewById4.resources.getResourceName(
                R.id.empty_message_list
            )
        )
        val findViewById6 = ViewBindings.findChildViewById<TextView>(findViewById4, R.id.emptyText)
        findViewById6
            ?: throw NullPointerException("Missing required view with ID: " + findViewById4.resources.getResourceName(
                R.id.emptyText
            )
        )
        // The casts assume the empty container is a RelativeLayout, the progress view a
        // LinearLayout and the root a ConstraintLayout; any other type throws ClassCastException.
        val emptyContainerLayout = findViewById4 as RelativeLayout
        val emptyListBinding = EmptyListBinding(emptyContainerLayout, findViewById5, findViewById6, emptyContainerLayout)
        val findViewById7 = ViewBindings.findChildViewById<View>(rootView, R.id.im_progress_bar)
        findViewById7
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.im_progress_bar
            )
        )
        val progressLayout = findViewById7 as LinearLayout
        val progressBarBinding = ProgressBarBinding(progressLayout, progressLayout, 1)
        val findViewById8 = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.invite_button_container)
        findViewById8
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.invite_button_container
            )
        )
        val findViewById9 = ViewBindings.findChildViewById<ContextMenuRecyclerView>(rootView, R.id.searchContactRecycler)
        findViewById9
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.searchContactRecycler
            )
        )
        val findViewById10 = ViewBindings.findChildViewById<View>(rootView, R.id.search_from_list_toolbar)
        findViewById10 ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.search_from_list_toolbar
            )
        )
        val searchToolbarBinding = SearchToolbarBinding.bind(findViewById10)
        // separator and toolbarContainer are only checked for presence; neither is kept in the
        // binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.separator
            )
        )
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.toolbarContainer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.toolbarContainer
            )
        )
        val rootLayout = rootView as ConstraintLayout
        binding = AddViewContactListFragmentBinding(
            rootLayout,
            findViewById,
            findViewById2,
            findViewById3,
            emptyListBinding,
            progressBarBinding,
            findViewById8,
            findViewById9,
            searchToolbarBinding
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val currentBinding = binding!!
        // With no item animator, list updates are applied without change animations.
        currentBinding.contactsRecycler.itemAnimator = null
        currentBinding.contactsRecycler.setHasFixedSize(true)
        // Makes long-presses on contact rows open a context menu handled by this fragment.
        registerForContextMenu(currentBinding.contactsRecycler)
        currentBinding.searchRecycler.itemAnimator = null
        // createAdapter is called once per list, so each list gets its own adapter instance;
        // toggleSearch clears the search instance only if it is a SubmitListAdapter.
        val createAdapter = createAdapter()
        contactsAdapter = createAdapter
        currentBinding.contactsRecycler.adapter = createAdapter
        val createAdapter2 = createAdapter()
        searchAdapter = createAdapter2
        currentBinding.searchRecycler.adapter = createAdapter2
        // The progress indicator starts visible; nothing in this class hides it.
        currentBinding.progressBar.root.visibility = View.VISIBLE
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * The first call resolves PlatformSettings from Koin; later calls return the cached instance.
     */
    fun getChatRepository(): PlatformSettings {
        return lazyChatRepository.value
    }

    companion object {
        private val logger = Logger2(
            AddContactsBaseFragment::class.java
        )
    }

}
