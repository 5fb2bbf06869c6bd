/*
 * Builds the contacts tab's view as a vertical stack: a container sized to its content that holds
 * a child favourites fragment, and the base class's list, which takes the rest of the height. A
 * tap on a favourite or a list row passes the contact's id to ContactsNavigator, with CONTACTS as
 * the source. A long press stores the contact in menuContact and launches ContactsContextMenuJob
 * to fill the menu. A picked menu item reads that contact and the number and address fields, then
 * acts through the navigator, SmsHelper, MeetingHelper or a started activity.
 */
package max

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The main screen's contacts tab: the favourites over the list of all contacts. While the main
 * screen's search box is open it filters the list; a tap on a contact or a favourite opens the
 * contact's details.
 */
class ContactsListFragment : AbstractContactsListFragment(), TabFragment, ContactListFragment {

    /**
     * Passed as the source with every navigation, SMS and meeting action from this tab.
     */
    override val targetType: CallerType
        get() = CallerType.CONTACTS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val favourites = FrameLayout(inflater.context)
        favourites.id = R.id.contactsTabFavourites
        layout.addView(favourites, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 gives the list all the height the favourites leave.
        layout.addView(super.onCreateView(inflater, container, savedInstanceState), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val favourites = FavouritesFragment()
        // A favourite's tap uses contact.id, while a list row's tap uses contactId; both end in
        // open.
        favourites.configure(FavouritesFragment.Options().withParent(this).also { options ->
            options.onItemClick = { _, contact -> open(contact.id) }
        })
        // The favourites are placed with the child fragment manager into the container created in
        // onCreateView, so that container's id must match.
        childFragmentManager.beginTransaction().replace(R.id.contactsTabFavourites, favourites).commit()
    }

    override fun onContactSelected(view: View, contact: ContactInfo) = open(contact.contactId)

    private fun open(contactId: String?) {
        // With a null id, viewContact only logs and shows nothing.
        get<ContactsNavigator>().viewContact(requireActivity(), contactId, targetType)
    }

    override fun setSearchActive(active: Boolean) = setSearchMode(active)

    /**
     * The qualified super call selects AbstractContactsListFragment's setSearchMode among this
     * class's supertypes.
     */
    override fun setSearchMode(searching: Boolean) = super<AbstractContactsListFragment>.setSearchMode(searching)

    /** The main screen's search box. */
    override fun searchBox(): TextInputEditText? = (activity as? PermissionsCallback)?.getSearchEditText()

    // The long-press menu: ContactsContextMenuJob shows the items that apply to the contact, with
    // the number and address each one uses; a picked item acts on them.
    val dispatchers: AppDispatchers by inject()
    val rawContactsRepository: Lazy<ContactsRepository> = inject()
    val contactAddressMapper: Lazy<ContactAddressMapper> = inject()
    /**
     * The resolver, appSettings and meetingHelper need a context or activity when first read, so
     * they must only be read while the fragment is attached.
     */
    val detailResolver: Lazy<ContactDetailResolver> = lazy { ContactDetailResolver(requireContext()) }
    val callResolver: ContactDetailResolver get() = detailResolver.value
    val appSettings: Lazy<ContactActionPolicy> = inject { parametersOf(requireActivity()) }
    val smsHelper: SmsHelper by lazy { SmsHelper(requireActivity()) }
    val chatHelper: ImSettings by inject()
    val meetingHelper: MeetingHelper by inject { parametersOf(requireActivity()) }
    val contactTypeChecker: Lazy<ContactsNavigator> = inject()
    /**
     * These four values are read when a menu item is picked; while the number or address an item
     * needs is null, that item does nothing and the pick still counts as handled.
     */
    var callPhoneType: String? = null
    var callPhoneNumber: String? = null
    var smsPhoneNumber: String? = null
    var emailAddress: String? = null
    /**
     * Keeps the long-pressed contact, because onContextItemSelected is given only the MenuItem.
     */
    private var menuContact: ContactInfo? = null

    fun requireHostContext(): Context = requireContext()

    fun getContactEditPolicy(): ContactsNavigator = contactTypeChecker.value

    override fun onCreateContactMenu(menu: ContextMenu, contact: ContactInfo) {
        requireActivity().menuInflater.inflate(R.menu.contacts_context_menu, menu)
        menu.setHeaderTitle(contact.name)
        menuContact = contact
        // The job runs in lifecycleScope after the menu has been inflated from
        // R.menu.contacts_context_menu.
        lifecycleScope.launch { ContactsContextMenuJob(this@ContactsListFragment, contact, menu).addMenuItems() }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // With no stored contact, the pick goes to the base class.
        val contact = menuContact ?: return super.onContextItemSelected(item)
        val navigator = getContactEditPolicy()
        when (item.itemId) {
            // A request code of -1 makes the navigator start the call screen without waiting for a
            // result.
            R.id.contacts_context_menu_call -> navigator.callNumber(requireActivity(), callPhoneNumber ?: return true, -1, contact.name, targetType)
            R.id.contacts_context_menu_sms -> smsHelper.sendSms(contact.name, smsPhoneNumber ?: return true, targetType)
            R.id.contacts_context_menu_email -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress ?: return true, null)))
            // The meeting invite is sent even when callPhoneNumber is null.
            R.id.contacts_context_menu_meeting -> meetingHelper.invite(callPhoneNumber, contact.chatAddress, targetType.toString(), null)
            // The app's own editor opens if any of the contact's raw contacts has a serverUid;
            // otherwise the phone book's editor opens.
            R.id.contacts_context_menu_edit_contact -> navigator.editContact(requireActivity(), contact, targetType)
            R.id.contacts_context_menu_delete_contact -> ContactDeleteDialog.create(get(), requireContext(), contact.contactId, null,
                requireActivity(), lifecycleScope, contact.chatAddress, closeScreen = false).show()
            R.id.contacts_context_menu_integrated_chat -> startActivity(Intent(requireActivity(), IMActivity::class.java).putExtra("display_contact_id", contact.contactId))
            else -> return super.onContextItemSelected(item)
        }
        // Every item handled by this method's own branches is consumed here.
        return true
    }
}
