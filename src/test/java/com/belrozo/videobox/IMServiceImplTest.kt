/*
 * Drives IMServiceImpl's entry points one by one under Robolectric. Effects are checked through
 * the calls HostCallLog records, the events ZmConfBroadCastReceiver reports as sent,
 * ActivityTaskQueue's pending tasks and the activities that get started. Work that needs a screen
 * is queued while no ZMActivity is in front and runs once screen() sets one up, so several tests
 * assert before and after that call. setUp clears the call log and the front activity, but the
 * sent-event list is not cleared, which is why those checks look only at the newest events.
 */
package com.belrozo.videobox

import android.content.Context
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver
import com.belrozo.videobox.ptapp.ChatProtos
import com.belrozo.videobox.ptapp.PTApp
import com.belrozo.videobox.ptapp.PTAppProtos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.google.protobuf.Struct
import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.ActivityTaskQueue
import us.zoom.proguard.AgeGatingTask
import us.zoom.proguard.HostCallLog
import us.zoom.proguard.IMCallPayload
import us.zoom.proguard.WebLaunchLoginTask
import us.zoom.uicommon.activity.ZMActivity

/** IMServiceImpl as the SDK's router calls it, one purpose at a time; the host's parts are the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IMServiceImplTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val service = IMServiceImpl()

    @Before
    fun setUp() {
        ZmBaseApplication.setContext(context)
        HostCallLog.clear()
        // No screen of an earlier test stays in front.
        ZMActivity::class.java.getDeclaredField("frontActivity").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Each log entry reads Name.method[args], so the "[" suffix matches only that exact owner and
     * method.
     */
    private fun called(name: String) = HostCallLog.getCalls().filter { it.startsWith("$name[") }
    /**
     * setup() takes the ZMActivity through create, start and resume, which brings it to the front.
     */
    private fun screen() = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    @Test
    fun webLaunchedLoginWaitsWhileWebSignedOnAndLogoutReturnsToTheWelcomeScreen() {
        // While not web signed on, the login is handled at once.
        service.onWebLaunchedToLogin(PTAppProtos.WebLaunchedToLoginParam("token"))
        assertEquals(1, called("ZmLoginHelper.handleWebLaunchedToLogin").size)
        PTApp.getInstance().setWebSignedOn(true)
        try {
            // While web signed on, the same call is not handled again; instead a
            // WebLaunchLoginTask is queued.
            service.onWebLaunchedToLogin(PTAppProtos.WebLaunchedToLoginParam("token"))
            assertEquals(1, called("ZmLoginHelper.handleWebLaunchedToLogin").size)
            assertTrue(ActivityTaskQueue.getInstance().pendingTasks.any { it is WebLaunchLoginTask })
        } finally {
            // Reset in finally so that a failed assertion leaves no signed-on state in the shared
            // PTApp instance.
            PTApp.getInstance().setWebSignedOn(false)
        }

        val activity = screen()
        // Bringing a screen to the front runs the queued task exactly once.
        assertEquals(1, called("WebLaunchLoginTask.run").size)
        service.afterLogout(activity, false, false)
        assertEquals(1, called("WelcomeActivity.show").size)
        // With both flags false, afterLogout shows the welcome screen and finishes the activity it
        // was given.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun joiningByUrlOpensTheJoinScreenWithTheLink() {
        val activity = screen()
        // The true flag arrives as the boolean extra "confidence" on the JoinByURLActivity intent,
        // and the URL arrives as its data.
        service.joinByURL(activity, "https://meet.test/j/123", true)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(JoinByURLActivity::class.java.name, intent.component!!.className)
        assertEquals("https://meet.test/j/123", intent.dataString)
        assertTrue(intent.getBooleanExtra("confidence", false))
    }

    @Test
    fun acceptedAndDeclinedInvitationsGoToTheMeetingProcessWithTheInvitation() {
        val item = PTAppProtos.InvitationItem("call-1", "alice@chat.test", 123456789L)
        service.sinkIMCallAcceptedImpl(item)
        service.sinkIMCallDeclinedImpl(item)

        // Events from earlier tests stay in the list, so only the last two are examined: one from
        // accept and one from decline.
        val sent = ZmConfBroadCastReceiver.getSentEvents().takeLast(2)
        // Both events have type 17; their payload types, 1 and 2, tell accept from decline, and
        // the accept payload carries the call id in a Struct under callID.
        assertEquals(listOf(17, 17), sent.map { it.type })
        val payloads = sent.map { it.payload as IMCallPayload }
        assertEquals(listOf(1, 2), payloads.map { it.type })
        assertEquals("call-1", Struct.parseFrom(payloads[0].data).fieldsMap["callID"]!!.stringValue)
        assertEquals(1, called("IncomingCallManager.onAcceptEventFromPTEvent").size)
        assertEquals(1, called("IncomingCallManager.onDeclineEventFromPTEvent").size)
    }

    @Test
    fun messageNotificationsAndPushRegistrationReachTheHost() {
        service.showMessageNotificationMM(true, "session-1")
        service.NOSMgr_register()
        // single() also proves there was exactly one call; the flag and the session id are the
        // last two recorded arguments.
        assertTrue(called("NotificationMgr.showMessageNotificationMM").single().endsWith(", true, session-1]"))
        assertEquals(1, called("NOSMgr.register").size)
    }

    @Test
    fun messageStyleItemsAreCarriedInTheFontStyleMessage() {
        val bold = ChatProtos.FontStyleItem.newBuilder().setType(1L).setStartpos(3).setEndpos(9).build()
        val style = service.FontStyleHelper_buildFromCharSequence("Hi *there*", arrayListOf(bold))
        val sent = ChatProtos.FontStyle.parseFrom(style.toByteArray())
        // Type 1 spanning positions 3 to 9 survives the round trip through the message's bytes.
        assertEquals(listOf(1L to (3 to 9)), sent.itemList.map { it.type to (it.startpos to it.endpos) })
    }

    @Test
    fun contactAndPresenceEventsReachTheBuddySync() {
        service.ZMBuddySyncInstance_Indicate_BuddyAdded("friends", listOf("bob@chat.test"))
        service.ZMBuddySyncInstance_Indicate_BuddyPresenceChanged("bob@chat.test")
        assertEquals(1, called("ZMBuddySyncInstance.Indicate_BuddyAdded").size)
        assertEquals(1, called("ZMBuddySyncInstance.Indicate_BuddyPresenceChanged").size)
    }

    @Test
    fun sharedLineChangesReachTheLineManager() {
        service.CmmSIPLineManager_addSharedLine("line-1")
        service.CmmSIPLineManager_removeSharedLine("line-1")
        // Both the order and the count matter: one add, then one remove, for the same line.
        assertEquals(listOf("CmmSIPLineManager.addSharedLine[line-1]", "CmmSIPLineManager.removeSharedLine[line-1]"),
            HostCallLog.getCalls().filter { it.startsWith("CmmSIPLineManager.") })
    }

    @Test
    fun roomDetectionWithoutDataReportsErrorTenAndUnreadableDataIsDropped() {
        // Null data and empty data each report error 10 with a null result.
        service.OnDetectZoomRoomImpl("aa:bb", null)
        service.OnDetectZoomRoomImpl("aa:bb", ByteArray(0))
        assertEquals(listOf("ZmZRDetectManager.onDetectZoomRoom[aa:bb, 10, null]", "ZmZRDetectManager.onDetectZoomRoom[aa:bb, 10, null]"),
            called("ZmZRDetectManager.onDetectZoomRoom"))
        // Three bytes that cannot be parsed make the call return false and add no report, so the
        // count stays at 2.
        assertFalse(service.OnDetectZoomRoomImpl("aa:bb", byteArrayOf(1, 2, 3)))
        assertEquals(2, called("ZmZRDetectManager.onDetectZoomRoom").size)
    }

    @Test
    fun errorPromptWaitsForAScreenInFrontThenShows() {
        // No screen is in front yet, so nothing is prompted.
        service.promptIMErrorMsg("Not connected", 5)
        assertEquals(0, called("IntegrationActivity.promptIMErrorMsg").size)
        screen()
        // Once a screen is set up, the prompt is shown once, with the message and code as its last
        // arguments.
        assertTrue(called("IntegrationActivity.promptIMErrorMsg").single().endsWith(", Not connected, 5]"))
    }

    @Test
    fun subscriptionUpgradeFreeMeetingAndAgeChecksStayInForce() {
        // Unpaid until the host's billing push says a live subscription.
        assertFalse(service.SubscriptionUtil_isUserSubscription())
        service.SubscriptionUtil_updateSubscriptionStatus(PTAppProtos.InAppBillingPush(true, true))
        // The two pushes differ only in their second flag; with that flag set, the user still
        // reads as unsubscribed.
        assertFalse(service.SubscriptionUtil_isUserSubscription())
        service.SubscriptionUtil_updateSubscriptionStatus(PTAppProtos.InAppBillingPush(true, false))
        assertTrue(service.SubscriptionUtil_isUserSubscription())
        service.SubscriptionUtil_cleanInAppBilling()
        // Cleaning the billing state brings the answer back to unsubscribed.
        assertFalse(service.SubscriptionUtil_isUserSubscription())

        // The free-meeting end screen opens after gifts 1 and 2 of 3, and only for those leave reasons.
        for ((reason, gifts) in listOf(1 to 0, 1 to 1, 2 to 2, 49 to 1, 1 to 3, 5 to 1)) service.processGiftFreeMeeting(reason, gifts, "https://x")
        // Pairs with 0 or 3 gifts never qualify, so the three shows come from the four pairs with
        // 1 or 2 gifts, and one of those reasons is refused.
        assertEquals(3, called("FreeMeetingEndActivity.show").size)

        // A forced upgrade tells the meeting process at once; it and the age gate wait for a screen.
        service.onNeedForceUpgradeImpl("1.0", "2.0", "Update", "https://x")
        service.onShowAgeGatingDialog()
        // Type 2 is still the last event sent, so the age-gate call added none.
        assertEquals(2, ZmConfBroadCastReceiver.getSentEvents().last().type)
        // The age gate is queued rather than shown, because no screen is in front.
        assertTrue(ActivityTaskQueue.getInstance().pendingTasks.any { it is AgeGatingTask })
        screen()
        // A screen in front lets the forced-update screen show once.
        assertEquals(1, called("MinVersionForceUpdateActivity.show").size)
    }
}
