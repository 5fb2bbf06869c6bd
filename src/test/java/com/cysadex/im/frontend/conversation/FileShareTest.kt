package com.cysadex.im.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import max.ChatTesting
import max.ConversationSummaryType
import max.PresenceRepository
import max.PresenceState
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smackx.filetransfer.FileTransferManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Job 46: a document picked in a conversation reaches the contact, who is online. */
@RunWith(RobolectricTestRunner::class)
class FileShareTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aPickedDocumentReachesTheContact() {
        val app = RuntimeEnvironment.getApplication()
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        Roster.getInstanceFor(bob).subscriptionMode = Roster.SubscriptionMode.accept_all
        val received = File(Files.createTempDirectory("bob").toFile(), "minutes.txt")
        FileTransferManager.getInstanceFor(bob).addFileTransferListener { it.accept().receiveFile(received) }
        app.startService(Intent(app, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.im.ADD_TO_ROSTER")
            .putExtra("remote jid", "bob@${ChatTesting.DOMAIN}").putExtra("nickname", "Bob"))
        val bobOnline = { GlobalContext.get().get<PresenceRepository>().presenceFor("bob@${ChatTesting.DOMAIN}")?.state == PresenceState.PRESENCE_ONLINE }
        chat.idleUntil(done = bobOnline)
        val screen = Robolectric.buildActivity(IMActivity::class.java, Intent(app, IMActivity::class.java)
            .putExtra("conversation_summary_type", ConversationSummaryType.NON_CONTACT)
            .putExtra("conversation id", "bob@${ChatTesting.DOMAIN}")).setup().get()
        chat.idleUntil { screen.findViewById<View>(R.id.text_sender_attach) != null }
        val content = "minutes of the meeting " + System.nanoTime()
        val picked = File(app.cacheDir, "minutes.txt").apply { writeText(content) }

        screen.findViewById<View>(R.id.text_sender_attach).performClick()
        chat.idleUntil { screen.supportFragmentManager.findFragmentByTag("com.cysadex.im.fileshare.FileShareDialog") != null }
        val kind = screen.supportFragmentManager.findFragmentByTag("com.cysadex.im.fileshare.FileShareDialog") as DialogFragment
        (kind.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        chat.idleUntil(30_000) { received.isFile && received.length() == picked.length() }
        assertTrue(received.isFile)
        assertEquals(content, received.readText())
    }
}
