package max

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.koin.core.context.GlobalContext

/**
 * The pages of a tab pager. Pages are either given as fragments (entries, through addTab) or as
 * main screen tabs (tabs), for which the tab's own fragment is made by its class name: contacts,
 * phone (voicemail, faxes and call log), chat (or its sign-in) and meetings.
 */
class TabPagerAdapter(private val fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @JvmField
    val tabs: MutableList<TabItem> = ArrayList()

    @JvmField
    val entries: MutableList<TabEntry> = ArrayList()

    /** The fragments made for the pages so far, by position. */
    private val fragments = SparseArray<Fragment>()

    fun addTab(entry: TabEntry) {
        entries.add(entry)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = if (entries.isNotEmpty()) entries.size else tabs.size

    override fun getItem(position: Int): Fragment {
        if (entries.isNotEmpty()) {
            return entries[position].fragment
        }
        val className = when (tabs[position].tabEnum) {
            DialerTab.CONTACTS -> "max.ContactsListFragment"
            // Until the user is signed in to chat, the chat tab is its sign-in screen.
            DialerTab.CHAT -> if (GlobalContext.get().get<ImSettings>().isSignedInForIm(false)) "max.ChatListFragment" else "max.LoginFragment"
            DialerTab.MEETINGS -> "max.MeetingsFragment"
            // The add-call screen's recent calls and keypad.
            DialerTab.RECENTS -> "max.CallLogFragment"
            DialerTab.DIALER -> "max.DialerFragment"
            else -> "max.PhoneTabsFragment"
        }
        return fragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, className)
    }

    override fun getPageTitle(position: Int): CharSequence? =
        if (entries.isNotEmpty()) entries[position].title else null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The first page's fragment that is of this type (or a subtype), null if none has been made. */
    fun <T> getFragment(type: Class<T>): T? {
        for (i in 0 until fragments.size()) {
            val fragment = fragments.valueAt(i)
            if (type.isInstance(fragment)) {
                return type.cast(fragment)
            }
        }
        return null
    }

    fun <T> findFragment(type: Class<T>): T? = getFragment(type)
}
