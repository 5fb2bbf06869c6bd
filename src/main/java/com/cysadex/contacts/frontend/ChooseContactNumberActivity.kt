/*
 * Shows a ForwardingNumberFragment under the tag "chooseContactNumberFragment" below a toolbar
 * whose navigation icon routes to onBackPressed. The fragment is added only on a fresh start.
 * onSearchRequested consumes the search request while that tagged fragment is attached.
 */
package com.cysadex.contacts.frontend

import android.os.Bundle
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import max.AbstractContactsListFragment
import max.BaseActivity
import max.ForwardingNumberFragment

class ChooseContactNumberActivity : BaseActivity() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.choose_contact_number_actvity)
    setupToolbar(findViewById(R.id.toolbar))
    findViewById<MaxToolbar>(R.id.toolbar).setBackNavigation()
    findViewById<MaxToolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    // After recreation the fragment manager restores the fragment itself, so adding it again would
    // stack a second copy in R.id.content.
    if (savedInstanceState == null) {
      val chooseContactNumberTransaction = supportFragmentManager.beginTransaction()
      chooseContactNumberTransaction.add(R.id.content, ForwardingNumberFragment(), "chooseContactNumberFragment")
      chooseContactNumberTransaction.commit()
    }
  }

  override fun onSearchRequested(): Boolean {

    val handledSearch : Boolean

    val chooseAddressContactsFragment = supportFragmentManager.findFragmentByTag(
        "chooseContactNumberFragment"
    ) as ForwardingNumberFragment?
    if(chooseAddressContactsFragment != null) {
      AbstractContactsListFragment.log.userAction("Clicked search")
      handledSearch = true
    }
    else {
      handledSearch = super.onSearchRequested()
    }
    return handledSearch
  }
}
