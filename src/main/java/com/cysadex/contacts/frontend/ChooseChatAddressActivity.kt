/*
 * Hosts a ChooseChatFragment under the tag "chooseChatAddressFragment" and swaps the toolbar for a
 * search bar on demand. The search menu item shows the search bar, focuses its field, opens the
 * keyboard and switches the fragment into search mode. The search bar's back arrow undoes each of
 * those steps and clears the typed text. The fragment reference is created on a fresh start and
 * found again by tag after recreation, so both paths must use the same tag string.
 * onSearchRequested looks the fragment up by that tag on its own.
 */
package com.cysadex.contacts.frontend

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.util.tinted.TintedImageView
import max.AbstractContactsListFragment
import max.BaseActivity
import max.ChooseChatFragment
import max.KeyboardUtil
import max.Logger2
import max.SearchHost

class ChooseChatAddressActivity : BaseActivity(), SearchHost {

  companion object {
    private val log = Logger2(ChooseChatAddressActivity::class.java)
  }

  private var chooseChatFragment : ChooseChatFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.link_contact_with_chat_activity)
    MaxToolbar.setTitleRes(findViewById(R.id.toolbar), this, R.string.link_contact_with_chat_toolbar_title)
    findViewById<TintedImageView>(R.id.contactsSearchBack).setOnClickListener {
      findViewById<LinearLayout>(R.id.contactsSearchToolbar).visibility = View.GONE
      findViewById<MaxToolbar>(R.id.toolbar).visibility = View.VISIBLE
      // Uses !!, so this click throws if neither the fresh-start path nor the tag lookup produced
      // a fragment.
      chooseChatFragment!!.setSearchMode(false)
      // Clears the query before the keyboard is hidden, so the list leaves search mode with an
      // empty filter.
      searchEditText().text = null
      KeyboardUtil.hideKeyboard(searchEditText())
    }

    // Only add the fragment on a fresh start; a restored activity already has it
    if (savedInstanceState == null ) {
      log.log("onCreate - add fragment", 4)
      chooseChatFragment = ChooseChatFragment()
      val sContactsTransaction = supportFragmentManager.beginTransaction()
      sContactsTransaction.add(
          R.id.link_contact_with_chat_fragment_holder,
          chooseChatFragment!!, "chooseChatAddressFragment"
      )
      sContactsTransaction.commit()
    } else {
      chooseChatFragment = supportFragmentManager.findFragmentByTag(
          "chooseChatAddressFragment"
      ) as ChooseChatFragment?
    }
  }

  // OPTIONS MENU
  //******************************************************************************************

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.link_contact_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    // Stays false only for items the superclass declines; the search item always reports true.
    var consumeTouch = false

    when (item.itemId) {
      R.id.link_contact_search -> {
        log.userAction("Clicked 'Search contacts' button")
        findViewById<LinearLayout>(R.id.contactsSearchToolbar).setVisibility(View.VISIBLE)
        findViewById<MaxToolbar>(R.id.toolbar).setVisibility(View.GONE)
        findViewById<TextInputEditText>(R.id.contactsSearchEditText).requestFocus()
        KeyboardUtil.showKeyboard(findViewById<TextInputEditText>(R.id.contactsSearchEditText))
        // chooseChatFragment is set in onCreate, looked up by tag after a restore.
        chooseChatFragment?.setSearchMode(true)
        consumeTouch = true
      }
      else -> {
        consumeTouch = super.onOptionsItemSelected(item)
      }
    }

    return consumeTouch
  }

  /**
   * Reports the search as handled whenever the tagged fragment is attached, and only logs it;
   * without the fragment the default search behaviour runs.
   */
  override fun onSearchRequested(): Boolean {

    val handledSearch : Boolean

    val chooseChatFragment = supportFragmentManager.findFragmentByTag(
        "chooseChatAddressFragment"
    ) as ChooseChatFragment?
    if (chooseChatFragment != null) {
      AbstractContactsListFragment.log.userAction("Clicked search")
      handledSearch = true
    }
    else {
      handledSearch = super.onSearchRequested()
    }

    return handledSearch
  }

  /**
   * Looks the field up afresh on each call and does not hold a reference to it.
   */
  override fun searchEditText(): TextInputEditText =
      findViewById<TextInputEditText>(R.id.contactsSearchEditText)

  /** The contacts list the address is picked from; null after a restore until it is looked up. */
  val pickerFragment: ChooseChatFragment?
    get() = chooseChatFragment

  /**
   * Delegates straight to findViewById on every call.
   */
  fun findViewCached(id: Int): View? = findViewById(id)

}
