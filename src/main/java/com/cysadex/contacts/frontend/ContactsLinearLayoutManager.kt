/*
 * Decides after every layout pass whether the attached fast scroller is shown, depending on which
 * of two scroller views it was built with.
 */
package com.cysadex.contacts.frontend

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.opensource.common.frontend.RecyclerViewFastScroller
import max.AbstractContactsListFragment

class ContactsLinearLayoutManager(
    private val recyclerView: RecyclerView?,
    private val fastScroller: RecyclerViewFastScroller?,
    private val contactsFragment: AbstractContactsListFragment,
    context: Context
) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // True when the list can scroll in either direction, meaning content overflows the
        // viewport; a null RecyclerView gives false.
        val needsFastScroll = recyclerView?.canScrollVertically(1) == true || recyclerView?.canScrollVertically(-1) == true
        val showFastScroller: Boolean
        if ((fastScroller?.id ?: -1) == R.id.contactsFastScrollerView) {
            showFastScroller = contactsFragment.isFastScrollEnabled() && !contactsFragment.inSearchMode && needsFastScroll
            // Hides the fragment's own scroller first; if that is the same view as fastScroller,
            // the final call below decides its state.
            contactsFragment.fastScrollerView?.setFastScrollerVisible(false)
        }
        else if ((fastScroller?.id ?: -1) == R.id.searchFastScrollerView){
            showFastScroller = contactsFragment.inSearchMode && needsFastScroll
        }
        else {
            // A null scroller or any other id maps to -1 and ends up hidden.
            showFastScroller = false
        }
        fastScroller?.setFastScrollerVisible(showFastScroller)
    }
}
