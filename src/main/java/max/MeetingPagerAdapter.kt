/*
 * Serves the invite screen's pages from a list that callers fill through addFragment, in the order
 * added. The pager reads the count and fragments from that list, and each page's title depends
 * only on whether its fragment is an InviteesFragment.
 */
package max

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cysadex.cp.SonicNet_724.R

/** The pages of the meeting invite screen: chat contacts to invite, then other ways to invite. */
class MeetingPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        // The pager must be told whenever getCount changes, since it checks the count against what
        // it last saw.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Every fragment that is not an InviteesFragment gets the others title, so two such pages
     * would share it.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (fragments[position] is InviteesFragment) R.string.meeting_invite_tab_contacts else R.string.meeting_invite_tab_others)
}
