/*
 * Hosts a settings fragment that receives the activity's intent extras as its arguments. On back
 * it compares the accounts now selected with the fragment's oldShownAccounts and schedules a sync
 * intent listing which accounts to add and which to remove. The fragment must exist before back is
 * pressed, which onCreate guarantees.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.contacts.frontend

import android.content.Intent
import android.os.Bundle
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import max.BaseActivity
import max.ContactsSettingsFragment
import max.TaskScheduler
import org.koin.core.component.KoinScopeComponent

class ContactsSettingsActivity : BaseActivity() {

  private lateinit var contactsSettingsFragment: ContactsSettingsFragment

  override fun onCreate(savedInstanceState: Bundle?){
    super.onCreate(savedInstanceState)
    setContentView(R.layout.contacts_settings_activity)
    MaxToolbar.setTitleRes(findViewById(R.id.toolbar), this, R.string.contacts_settings_toolbar_title)
    // Created and swapped in with replace on every onCreate, so the lateinit is set even after
    // recreation and any restored copy is replaced.
    contactsSettingsFragment = ContactsSettingsFragment().apply {
      arguments = intent.extras
    }
    supportFragmentManager.beginTransaction().apply {
      replace(R.id.contacts_settings_fragment_holder, contactsSettingsFragment, null)
      commit()
    }
  }

  override fun onBackPressed() {
    val currentSelectedAccountTypes = listOf(*
        contactsSettingsFragment.getContactsDisplay().selectedAccounts()
    )

    val oldShownAccounts = contactsSettingsFragment.oldShownAccounts
    // Example: old [A, B] and selected [B, C] give delete [A] and add [C]; accounts in both lists
    // go into neither.
    val accountsToDeleteContactsFrom = oldShownAccounts.minus(currentSelectedAccountTypes)
    val accountTypesToAdd = currentSelectedAccountTypes.minus(
        contactsSettingsFragment.oldShownAccounts)

    val syncContactsIntent = Intent("com.cysadex.cp.SonicNet_724.SyncContactsFromNativeDb")
    syncContactsIntent.putExtra("AccountsToShowContactsFrom", accountTypesToAdd.toTypedArray())
    syncContactsIntent.putExtra("AccountsToDeleteContactsFrom", accountsToDeleteContactsFrom.toTypedArray())

    // Resolves the scheduler from the fragment's own scope when it is a KoinScopeComponent,
    // otherwise from the root scope.
    val fragmentScope = if ((contactsSettingsFragment as Any) is KoinScopeComponent) (contactsSettingsFragment as KoinScopeComponent).scope
        else contactsSettingsFragment.getKoin().scopeRegistry.rootScope
    fragmentScope.get<TaskScheduler>(TaskScheduler::class, null, null).schedule(syncContactsIntent)
    // Scheduling happens before super, so the sync is queued even though the activity then
    // finishes.
    super.onBackPressed()
  }
}
