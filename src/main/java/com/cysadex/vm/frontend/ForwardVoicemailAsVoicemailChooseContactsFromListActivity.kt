/*
 * Contact picker screen that hosts a ContactPickerFragment, passing any "recipients" parcelable
 * list from the launching intent on as the fragment's arguments.
 */
package com.cysadex.vm.frontend

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList
import max.ContactPickerActivity
import max.ContactPickerFragment

class ForwardVoicemailAsVoicemailChooseContactsFromListActivity : ContactPickerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recipients = intent.getParcelableArrayListExtra<Parcelable>("recipients")
        contactsFragment = ContactPickerFragment().apply {
            arguments = Bundle().apply {
                // When the extra is absent, the fragment gets an empty arguments bundle rather
                // than null.
                if (recipients != null) {
                    putParcelableArrayList("recipients", ArrayList(recipients))
                }
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Replaces the activity's root content view, so no layout of its own is inflated.
        transaction.replace(android.R.id.content, contactsFragment, null)
        transaction.commit()
    }
}
