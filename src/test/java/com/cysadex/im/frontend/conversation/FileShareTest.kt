/*
 * Sends a file both ways between the app user and a contact. Alice adds bob to her roster and
 * opens the chat only after the presence repository reports him online. She attaches a document
 * through the share dialog and the system picker, and bob's transfer listener saves it to a temp
 * file. Then bob sends a file back. Its row in alice's conversation list goes from requested to
 * completed once tapped, and the file lands in filesDir/filetransfer. The steps must run in this
 * order, because every UI step depends on the previous one having finished.
 */
package com.cysadex.im.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.im.IMShutdownHandler
import max.ChatTesting
import max.PresenceRepository
import max.PresenceState
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smackx.filetransfer.FileTransferManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** A document picked in a conversation reaches the contact, who is online; one the contact sends is saved. */
@RunWith(RobolectricTestRunner::class)
class FileShareTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aPickedDocumentReachesTheContactAndTheirsIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        Roster.getInstanceFor(bob).subscriptionMode = Roster.SubscriptionMode.accept_all
        val received = File(Files.createTempDirectory("bob").toFile(), "minutes.txt")
        // Every incoming offer is accepted and written to the same file, and the listener exists
        // before alice sends anything.
        FileTransferManager.getInstanceFor(bob).addFileTransferListener { it.accept().receiveFile(received) }
        // Bob is in alice's contacts (what the contact screens ask of the chat engine).
        app.startService(Intent(app, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.im.ADD_TO_ROSTER")
            .putExtra("remote jid", "bob@${ChatTesting.DOMAIN}").putExtra("nickname", "Bob"))
        // The lambda re-reads the repository on each call, and a missing presence counts as not
        // online.
        val bobOnline = { GlobalContext.get().get<PresenceRepository>().presenceFor("bob@${ChatTesting.DOMAIN}")?.state == PresenceState.PRESENCE_ONLINE }
        chat.idleUntil(done = bobOnline)
        val screen = chat.newChat("bob@${ChatTesting.DOMAIN}")
        // The attach button is not there straight away, so the click waits for it to exist.
        chat.idleUntil { screen.findViewById<View>(R.id.text_sender_attach) != null }
        val content = "minutes of the meeting " + System.nanoTime()
        // The picked file sits in the app's cache dir, and the content is unique per run so a
        // stale file cannot pass the check.
        val picked = File(app.cacheDir, "minutes.txt").apply { writeText(content) }

        screen.findViewById<View>(R.id.text_sender_attach).performClick()
        // The share dialog is found by its fragment tag once the attach click has shown it.
        chat.idleUntil { screen.supportFragmentManager.findFragmentByTag("com.cysadex.im.fileshare.FileShareDialog") != null }
        val kind = screen.supportFragmentManager.findFragmentByTag("com.cysadex.im.fileshare.FileShareDialog") as DialogFragment
        (kind.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // Length is compared as well as existence, since the file exists while bytes are still
        // arriving; the wait allows 30 s.
        chat.idleUntil(30_000) { received.isFile && received.length() == picked.length() }
        assertTrue(received.isFile)
        assertEquals(content, received.readText())

        // Bob sends the agenda back; its row offers the download, which saves it and shows it done.
        bob.replyTimeout = 30_000 // while alice decides to download it
        // Bob's reply timeout is raised on the line above because his send blocks until alice
        // accepts it.
        val agenda = File(Files.createTempDirectory("agenda").toFile(), "agenda.txt").apply { writeText("agenda " + System.nanoTime()) }
        // The transfer is addressed to alice's full JID, taken from the active processor's
        // connection.
        FileTransferManager.getInstanceFor(bob).createOutgoingFileTransfer(IMShutdownHandler.activeProcessor!!.connection.user)
            .sendFile(agenda, "agenda")
        val list = screen.findViewById<ListView>(android.R.id.list)
        // Each row is inflated fresh from the adapter (null convertView), so its texts reflect the
        // current transfer state.
        fun rows() = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        fun agendaRow(): View? = rows().firstOrNull { chat.shows(it, "agenda") }
        // What a status says beside the sender's name.
        fun status(id: Int) = screen.getString(id).split("%1\$s").maxBy { it.length }
        chat.idleUntil(30_000) { agendaRow()?.let { chat.shows(it, status(R.string.ft_receive_status_requested)) } == true }
        // On failure, the message lists the texts of every row.
        assertNotNull(rows().map { texts(it) }.toString(), agendaRow())
        // Tapping the row's transfer container accepts the download.
        agendaRow()!!.findViewById<View>(R.id.file_transfer_container).performClick()
        val saved = File(File(app.filesDir, "filetransfer"), "agenda.txt")
        // Both the saved length and the row's completed status must hold, since the file can be
        // full before the row updates.
        chat.idleUntil(30_000) { saved.length() == agenda.length() && agendaRow()?.let { chat.shows(it, status(R.string.ft_receive_status_completed)) } == true }
        assertEquals(agenda.readText(), saved.readText())
        assertTrue(chat.shows(agendaRow()!!, status(R.string.ft_receive_status_completed)))
        assertEquals(".txt", agendaRow()!!.findViewById<TextView>(R.id.fileTransferFileExtension).text.toString())
        // A finished row no longer offers cancel.
        assertFalse(chat.shows(agendaRow()!!, screen.getString(R.string.file_transfer_press_label_cancel)))
    }

    /**
     * Gathers the texts of a view tree depth-first; views that are neither text nor group add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
