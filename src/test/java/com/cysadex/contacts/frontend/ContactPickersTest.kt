package com.cysadex.contacts.frontend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.IMNewActivity
import com.cysadex.im.frontend.conversation.IMActivity
import com.cysadex.meeting.frontend.DialOutActivity
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity
import com.cysadex.testing.openTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.MeetingService
import java.time.Duration

/** A number picked for a dial-out, and a chat address picked for a new chat, from the contacts. */
@RunWith(RobolectricTestRunner::class)
class ContactPickersTest {
    private val start = SignedInContacts(
        """{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890","cellPhone":"+447700900123"}""",
        """{"givenName":"Bob","familyName":"Baker","chatAddress":"bob@chat.test"}""",
        classOfService = """{"isContactsTabAllowed":true,"isVoipAllowed":true,"isIMAllowed":true,"isMeetingAllowed":true}""")

    @After
    fun tearDown() {
        MeetingService.getInstance().leaveMeeting()
        start.close()
    }

    private fun rows(activity: Activity): List<View> {
        val list = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RecyclerView>().first()
        start.waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the end icon of the text field laid out in [layout], as the user taps the contacts button. */
    private fun tapEndIcon(layout: View) = layout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()

    /** Hands the result the picker finished with back to the screen that opened it, as Android does. */
    private fun returnResult(picker: Activity, to: Activity, pick: Intent) =
        shadowOf(to).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

    @Test
    fun aNumberPickedForADialOut() {
        // The user is in a meeting (joined in the engine), whose own screen opens the invite screen with its invite action.
        MeetingService.getInstance().joinMeeting("1000000777", "Bea")
        shadowOf(Looper.getMainLooper()).idle()
        val invite = Robolectric.buildActivity(InviteMeetingParticipantsActivity::class.java,
            Intent("com.cysadex.cp.SonicNet_724.intent.action.MeetingInvite")
                .setClass(RuntimeEnvironment.getApplication(), InviteMeetingParticipantsActivity::class.java)).setup().get()
        invite.findViewById<View>(R.id.dial_out_participant_button).performClick()
        val dialOut = Robolectric.buildActivity(DialOutActivity::class.java, start.started(invite, DialOutActivity::class.java)).setup().get()

        // The number field's contacts button: one row for each of Alice's numbers; Bob, without one, is not listed.
        tapEndIcon(dialOut.findViewById(R.id.number_field_layout))
        val pick = start.started(dialOut, ChooseContactNumberActivity::class.java)
        // The phone is turned, which makes the picker again.
        val numberPicker = Robolectric.buildActivity(ChooseContactNumberActivity::class.java, pick).setup().recreate().get()
        val numberRows = rows(numberPicker)
        assertEquals(listOf("+441234567890", "+447700900123"), numberRows.map { it.text(android.R.id.text2) })
        numberRows[1].performClick()
        assertTrue(numberPicker.isFinishing)
        returnResult(numberPicker, dialOut, pick)
        assertEquals("+447700900123", dialOut.findViewById<EditText>(R.id.number_field).text.toString())
        assertEquals("Alice Archer", dialOut.findViewById<EditText>(R.id.display_name_field).text.toString())
    }

    @Test
    fun aChatAddressPickedForANewChat() {
        // The chat tab's new-chat button.
        val main = start.mainScreen()
        check(openTab(main, R.string.tab_title_chat))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.activityMainFab).performClick()
        val newChat = Robolectric.buildActivity(IMNewActivity::class.java, start.started(main, IMNewActivity::class.java)).setup().get()

        // The recipients' contacts button: only Bob has a chat address.
        tapEndIcon(newChat.findViewById(R.id.imNewRecipientsLayout))
        val pick = start.started(newChat, ChooseChatAddressActivity::class.java)
        // The phone is turned, which makes the picker again; its search is opened and closed.
        val chatPicker = Robolectric.buildActivity(ChooseChatAddressActivity::class.java, pick).setup().recreate().get()
        assertTrue(shadowOf(chatPicker).clickMenuItem(R.id.link_contact_search))
        chatPicker.findViewById<View>(R.id.contactsSearchBack).performClick()
        assertEquals(View.VISIBLE, chatPicker.findViewById<View>(R.id.toolbar).visibility)
        val chatRows = rows(chatPicker)
        assertEquals(listOf("Bob Baker"), chatRows.map { it.text(android.R.id.text1) })
        chatRows[0].performClick()
        assertTrue(chatPicker.isFinishing)
        returnResult(chatPicker, newChat, pick)
        assertEquals("bob@chat.test", newChat.findViewById<EditText>(R.id.imNewRecipients).text.toString())
        newChat.findViewById<View>(R.id.imNewStart).performClick()
        assertEquals("bob@chat.test", start.started(newChat, IMActivity::class.java).getStringExtra("conversation id"))
    }
}
