/*
 * Drives the contact details screen from the contacts tab of a signed-in session with two server
 * contacts: Alice has a number and an email address, and Bob has only a chat address. openDetails
 * taps a row, builds the details screen that the tap started, and waits for the screen to load
 * before returning it. The first test then calls, edits, favourites and deletes Alice; the second
 * invites Bob to a meeting.
 */
package com.cysadex.contacts.frontend

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity
import max.DatabaseProvider
import max.ImListClassProvider
import max.Recipient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDetailsActivityTest {
    private val start = SignedInContacts("""{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890","email":"alice@example.com"}""",
        """{"givenName":"Bob","familyName":"Baker","chatAddress":"bob@chat.test"}""")

    @After
    fun tearDown() = start.close()

    /** Taps the contacts tab's row [index] and opens the details screen it starts. */
    private fun openDetails(index: Int): ContactDetailsActivity {
        ImListClassProvider.setSelectedTab(null) // no tab opened before: the brand's first tab, contacts, opens
        val main = start.mainScreen()
        val list = start.contactsList(main)
        // Waits until both seeded contacts are shown as rows, so that index 0 (Alice) and index 1
        // (Bob) exist before the tap.
        start.waitFor { list.childCount == 2 }
        list.getChildAt(index).performClick()
        val activity = Robolectric.buildActivity(ContactDetailsActivity::class.java, start.started(main, ContactDetailsActivity::class.java)).setup().get()
        // Returns only once previousCallList is non-empty, so the callers' asserts see a screen
        // that has finished loading.
        start.waitFor { activity.previousCallList.isNotEmpty() }
        return activity
    }

    @Test
    fun aServerContactIsShownCalledAndDeleted() {
        val activity = openDetails(0)
        assertEquals("Alice Archer", activity.displayText)

        // The rows after the header: the number, then the email address.
        val list = activity.findViewById<ListView>(android.R.id.list)
        assertEquals(3, list.adapter.count)
        val numberRow = list.adapter.getView(1, null, list)
        // The number is shown formatted, so only a run of its digits is matched.
        assertTrue((numberRow.findViewById<TextView>(R.id.contact_details)).text.contains("1234"))
        numberRow.findViewById<View>(R.id.call_button).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(MakeCallActivity::class.java.name, call.component?.className)
        // Spaces are stripped from the extra so a formatted number still compares equal to the
        // server's raw workPhone.
        assertEquals("+441234567890", call.getStringExtra(Intent.EXTRA_PHONE_NUMBER)?.filter { it != ' ' })

        // Edit opens the app's editor for the contact; the star makes it a favourite.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.contact_details_edit_contact))
        // "server:1" is the display id of the first server contact, so the editor is opened for
        // Alice.
        assertEquals("server:1", shadowOf(activity).nextStartedActivity.getStringExtra("DisplayContactId"))
        assertTrue(shadowOf(activity).clickMenuItem(R.id.contact_details_favourite))
        // The favourite flag is written in the background, so the database is polled through
        // offMain until it is set.
        start.waitFor { start.offMain { GlobalContext.get().get<DatabaseProvider>().open().displayContactDao().get("server:1").isFavourite } }
        assertTrue(start.offMain { GlobalContext.get().get<DatabaseProvider>().open().displayContactDao().get("server:1").isFavourite })

        // Delete from the menu, confirmed: gone from the server and the screen closes.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.contact_details_delete_contact))
        // Robolectric's showDialog asks onCreateDialog(id) alone; Android passes the menu's bundle, as here.
        val dialog = Activity::class.java.getDeclaredMethod("onCreateDialog", Int::class.java, Bundle::class.java)
            .apply { isAccessible = true }
            .invoke(activity, 1, Bundle().apply { putString("DisplayContactId", "server:1") }) as AlertDialog
        // The dialog must be shown before getButton can return its buttons.
        dialog.show()
        // The positive button confirms the deletion that the menu asked for.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        start.waitFor { activity.isFinishing }
        // Contact "1" is Alice on the stub server, and null means the server no longer holds it.
        assertNull(start.server.contact(start.number, "1"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNetworkContactIsInvitedToAMeetingByItsChatAddress() {
        val activity = openDetails(1)
        assertEquals("Bob Baker", activity.displayText)
        val list = activity.findViewById<ListView>(android.R.id.list)
        // For Bob the invite-to-meeting control is in row 0, the header row.
        list.adapter.getView(0, null, list).findViewById<View>(R.id.contactInviteToMeeting).performClick()
        val invite = start.started(activity, InviteMeetingParticipantsActivity::class.java)
        // single() also checks that exactly one invitee is passed to the invite screen.
        val invitee = invite.getParcelableArrayListExtra<Recipient>("meeting invitees")!!.single()
        assertEquals("bob@chat.test", invitee.address)
        assertEquals("Bob Baker", invitee.displayName)
    }
}
