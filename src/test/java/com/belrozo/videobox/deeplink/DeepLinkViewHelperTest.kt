/*
 * Tests the deep-link helper against the messenger of the PTApp singleton. It covers copying a
 * message link to the clipboard, turning join-request callbacks into stored action messages and
 * bus events, and filling the preview card for a linked channel. Each test seeds the messenger or
 * the repositories, calls the helper, and idles the main looper before reading results. tearDown
 * releases the helper after every test.
 */
package com.belrozo.videobox.deeplink

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.belrozo.videobox.ptapp.PTApp
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import com.belrozo.videobox.ptapp.mm.ZoomGroup
import com.belrozo.videobox.view.mm.message.PreviewDeepLinkView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.GroupActionMessageEvent
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkViewHelperTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the singleton's current messenger rather than a copy kept when
     * the test was built.
     */
    private val messenger get() = PTApp.getInstance().zoomMessenger

    /**
     * Subscriber that records each GroupActionMessageEvent as group id and message id, letting the
     * test count what the helper posted on the default bus.
     */
    class Posted {
        val events = ArrayList<String>()

        @Subscribe
        fun onEvent(event: GroupActionMessageEvent) {
            events.add("${event.groupId}/${event.messageId}")
        }
    }

    @After
    fun tearDown() {
        DeepLinkViewHelper.release()
    }

    @Test
    fun messageLinkIsMadeAndCopiedToTheClipboard() {
        // The link is registered for the same group, message and time that copyDeepLink is given;
        // the copied URI must be this link.
        messenger.deepLinkManager.putLink("https://chat.test/l/m42", "g1", "m42", 5L)
        DeepLinkViewHelper.copyDeepLink(context, "g1", "m42", 5L)
        // Lets any work the helper posted to the main looper finish before the clipboard and the
        // toast are read.
        ShadowLooper.idleMainLooper()

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(DeepLinkViewHelper.MESSAGE_LABEL, clip.description.label)
        assertEquals("https://chat.test/l/m42", clip.getItemAt(0).uri.toString())
        assertEquals(context.getString(R.string.zm_msg_link_copied_314715), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun joinRequestEventsWriteActionMessagesAndAnnounceThoseStored() {
        val repository = DeepLinkRepository()
        val chatInfo = ChatInfoRepository()
        val posted = Posted()
        EventBus.getDefault().register(posted)
        try {
            DeepLinkViewHelper.initializeDeepLinkEvent(context, repository, chatInfo)
            // Idled once before any callback fires, so setup posted to the main looper has already
            // run.
            ShadowLooper.idleMainLooper()
            val bob = DeepLinkRepository.Buddy("bob@chat.test", "Bob")
            repository.onRequest(DeepLinkRepository.ActionInfo("g1", "m1", bob, 12L, 13L, 11L, emptyList()))
            // Same group and message as the request; this later approval is what is read back. Its
            // first time value 14 becomes 14000 in the stored time, while the server time 15 is
            // kept as is.
            repository.onApprove(DeepLinkRepository.ActionInfo("g1", "m1", bob, 14L, 15L, 11L, emptyList()))
            repository.onAdded(DeepLinkRepository.ActionInfo("g2", "m2", bob, 16L, 17L, 0L, listOf(bob)))
            // The same added message again is not stored, so not announced.
            repository.onAdded(DeepLinkRepository.ActionInfo("g2", "m2", bob, 16L, 17L, 0L, listOf(bob)))
            ShadowLooper.idleMainLooper()

            val approved = chatInfo.getActionMessage("g1", "m1")
            assertEquals(30, approved.type)
            assertEquals(14000L to 15L, approved.time to approved.serverTime)
            assertEquals(context.getString(R.string.zm_deeplink_private_channel_approve_message_380105), approved.text)
            val added = chatInfo.getActionMessage("g2", "m2")
            assertEquals(32, added.type)
            assertEquals(String.format(context.getString(R.string.zm_deeplink_private_channel_added_message_380105), "Bob"), added.text)
            // Three events: the request and the approval each announce g1/m1, and the repeated
            // added message adds nothing beyond the single g2/m2.
            assertEquals(listOf("g1/m1", "g1/m1", "g2/m2"), posted.events)
        } finally {
            // Unregistered in finally, so the shared default bus never keeps this subscriber after
            // a failed assertion.
            EventBus.getDefault().unregister(posted)
        }
    }

    @Test
    fun previewCardShowsTheLinkedPublicChannel() {
        messenger.setMyself(ZoomBuddy("me@chat.test", "Me"))
        messenger.putGroup(ZoomGroup("g7", "Design", "All about design", true, true, false))
        // Registered with an empty message id and time 0, unlike the message link in the first
        // test; the card must show the channel's own name and description.
        messenger.deepLinkManager.putLink("https://chat.test/l/g7", "g7", "", 0L)

        val card = PreviewDeepLinkView.inflate(context)
        card.loadDeepLink("https://chat.test/l/g7")
        ShadowLooper.idleMainLooper()

        // Returns the text only for a visible view and null otherwise, so a hidden field fails the
        // equality checks instead of passing on leftover text.
        fun text(id: Int) = card.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.layout).visibility)
        assertEquals(context.getString(R.string.zm_deeplink_preview_channel_type_public_380105), text(R.id.preview_type_text))
        assertEquals("Design", text(R.id.preview_title))
        assertEquals("All about design", text(R.id.description))
    }
}
