package com.cysadex.call.frontend

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.im.IMShutdownHandler
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.SignIn
import com.cysadex.stubs.ContactsProviderStandIn
import max.AppPrefs
import max.ChatEngineTest
import max.ChatTesting
import max.IMProcessor
import max.ImAccount
import max.ImSettings
import org.jivesoftware.smack.roster.Roster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.sdk.MeetingService
import java.time.Duration

/**
 * A call with a contact whose chat account is online is moved into a meeting the contact
 * is invited to; first the call screen's chat button opens a chat with the contact (job 33).
 */
@RunWith(RobolectricTestRunner::class)
class UpliftTest {
    init { ChatEngineTest.startProsody() }
    private val user = SignedInCalls("isVoipAllowed", "isIMAllowed", "isMeetingAllowed", chatDomain = ChatTesting.DOMAIN)
    private val bobAddress = "bob@${ChatTesting.DOMAIN}"
    /** Bob's chat client, which accepts whoever asks to see his presence; online once he logs in. */
    private val bob = client("bob").also { Roster.getInstanceFor(it).subscriptionMode = Roster.SubscriptionMode.accept_all }

    @After
    fun tearDown() {
        bob.disconnect()
        IMShutdownHandler.activeProcessor?.logout()
        MeetingService.getInstance().leaveMeeting()
        user.close()
    }

    private fun client(name: String, domain: String = ChatTesting.DOMAIN, password: String = "${name}pass") = org.jivesoftware.smack.tcp.XMPPTCPConnection(
        org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(domain).setUsernameAndPassword(name, password)
            .setHost("127.0.0.1").setPort(ChatTesting.PORT.toInt())
            .setSecurityMode(org.jivesoftware.smack.ConnectionConfiguration.SecurityMode.disabled).build()
    )

    private fun farEnd(name: String, domain: String = ChatTesting.DOMAIN, password: String = "${name}pass") =
        client(name, domain, password).apply { connect().login() }

    /** Loops the app until [done], letting the chat server answer. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            user.idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theMeetingButtonStartsAMeetingAndInvitesTheCallersChatAddress() {
        val app = user.app as Application
        // Bob is on the user's chat contacts (added on another device). The user's chat address is
        // their number at the provisioning's chat domain, their password the account's.
        val alice = farEnd(user.number, ChatTesting.DOMAIN, SignIn.PASSWORD)
        Roster.getInstanceFor(alice).createItemAndRequestSubscription(
            org.jxmpp.jid.impl.JidCreate.bareFrom(bobAddress), "Bob", null)
        alice.disconnect()
        // Bob is in the device's contacts with his number and chat address.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val raw = app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!
        for ((mime, value) in listOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE to "Bob Jones",
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE to "2025550101",
                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE to bobAddress)) {
            app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                put(ContactsContract.Data.RAW_CONTACT_ID, android.content.ContentUris.parseId(raw))
                put(ContactsContract.Data.MIMETYPE, mime)
                put(ContactsContract.Data.DATA1, value)
            })
        }
        // The user signs in to chat (what the chat sign-in screen does).
        GlobalContext.get().get<ImSettings>().resetImState()
        AppPrefs.devicePrefs.edit().putString(IMProcessor.PREF_SERVER_HOST, "127.0.0.1")
            .putString(IMProcessor.PREF_SERVER_PORT, ChatTesting.PORT).commit()
        GlobalContext.get().get<ImAccount>().setPassword(SignIn.PASSWORD)
        user.toEngine(Intent(app, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.im.IM_LOGIN")
            .putExtra("user driven login", true))
        waitFor { IMShutdownHandler.activeProcessor?.isLoggedIn == true }
        // Bob comes online (accepting the user's request if it waits).
        bob.connect().login()
        waitFor { GlobalContext.get().get<max.ConversationRepository>().getPresence(bobAddress).isAvailable() }

        // Bob calls; the user answers by sliding.
        val stack = PJSUA.getInstance()!!
        stack.incomingCall("sip:2025550101@127.0.0.1")
        user.idle()
        val answer = Robolectric.buildActivity(SingleCallAnswerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val track = answer.findViewById<DragTrack>(R.id.answerTrack)
        val now = SystemClock.uptimeMillis()
        val handle = track.findViewById<View>(R.id.drag_handle)
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP,
            track.width.toFloat() * (if (track.isOnLeftSide) 1 else -1), 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        user.idle()
        val inCall = Robolectric.buildActivity(InAudioCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The screen finds the caller among the device's contacts, and his chat address.
        waitFor { inCall.findViewById<android.widget.TextView>(R.id.contactName)?.text?.toString() == "Bob Jones" }

        // The chat button opens a chat with the caller.
        inCall.findViewById<View>(R.id.imButton).performClick()
        val chat = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == com.cysadex.im.frontend.conversation.IMActivity::class.java.name }
        assertNotNull(inCall.contactKey)
        assertEquals(inCall.contactKey, chat.getStringExtra("display_contact_id"))

        inCall.findViewById<View>(R.id.meetingButton).performClick()
        waitFor { MeetingService.getInstance().currentMeetingId != null && MeetingService.getInstance().invitees.isNotEmpty() }

        assertNotNull(MeetingService.getInstance().currentMeetingId)
        assertEquals(listOf(bobAddress), MeetingService.getInstance().invitees)
        assertEquals(app.getString(R.string.call_status_uplifting),
            inCall.findViewById<android.widget.TextView>(R.id.meetingUplift).text.toString())

        // Tapped again while the meeting goes on, the button is ignored: no other meeting, no failure shown.
        val meeting = MeetingService.getInstance().currentMeetingId
        inCall.findViewById<View>(R.id.meetingButton).performClick()
        user.idle()
        assertEquals(meeting, MeetingService.getInstance().currentMeetingId)
        assertNotEquals(app.getString(R.string.call_uplift_failed), ShadowToast.getTextOfLatestToast())
    }
}
