package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cysadex.cp.SonicNet_724.R
import com.google.android.material.textfield.TextInputEditText
import org.koin.core.component.get

/**
 * The main screen's contacts tab: the favourites over the list of all contacts. While the main
 * screen's search box is open it filters the list; a tap on a contact or a favourite opens the
 * contact's details.
 */
class ContactsListFragment : AbstractContactsListFragment(), TabFragment, ContactListFragment {

    override val targetType: CallerType
        get() = CallerType.CONTACTS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val favourites = FrameLayout(inflater.context)
        favourites.id = R.id.contactsTabFavourites
        layout.addView(favourites, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layout.addView(super.onCreateView(inflater, container, savedInstanceState), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val favourites = FavouritesFragment()
        favourites.configure(FavouritesFragment.Options().withParent(this).also { options ->
            options.onItemClick = { _, contact -> open(contact.id) }
        })
        childFragmentManager.beginTransaction().replace(R.id.contactsTabFavourites, favourites).commit()
    }

    override fun onContactSelected(view: View, contact: ContactInfo) = open(contact.contactId)

    private fun open(contactId: String?) {
        get<ContactsNavigator>().viewContact(requireActivity(), contactId, targetType)
    }

    override fun setSearchActive(active: Boolean) = setSearchMode(active)

    override fun setSearchMode(searching: Boolean) = super<AbstractContactsListFragment>.setSearchMode(searching)

    /** The main screen's search box. */
    override fun searchBox(): TextInputEditText? = (activity as? PermissionsCallback)?.getSearchEditText()
}
