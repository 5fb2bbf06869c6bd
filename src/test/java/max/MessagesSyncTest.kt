/*
 * Checks the messages sync in both directions between the device's message store and the server's
 * mailbox. The SignedIn rule supplies a signed-in user and the server. sync() first requests a
 * refresh from the store, as the inbox's swipe does, then runs the sync Android would run for the
 * account and authority, and returns its SyncResult. The helpers read single values from the
 * store's messages table by server message id.
 */
package max

import android.accounts.Account
import android.app.NotificationManager
import android.content.Context
import android.content.SyncResult
import com.cysadex.settings.SignIn
import com.cysadex.settings.SignedIn
import com.cysadex.testing.runRequestedSync
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The messages sync against the stand-in CommPortal's mailbox, as Android runs it once the
 * inbox asks (its swipe to refresh), signed in.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesSyncTest {
    private val number = SignIn.NUMBER
    @get:Rule
    val signedIn = SignedIn()
    private val server get() = signedIn.server
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The store is taken from Koin's global container and cast to MailboxMessageStore so the test
     * can reach its database.
     */
    private val store get() = GlobalContext.get().get<MessageStore>() as MailboxMessageStore

    /** The user swipes the inbox to refresh it; Android runs the sync the app asks for. */
    private fun sync(): SyncResult {
        // The request must come first, because runRequestedSync runs the sync the app has asked
        // Android for.
        store.requestRefresh(1, true)
        return runRequestedSync(Account(number, AppPrefs.ACCOUNT_TYPE), context.getString(com.cysadex.cp.SonicNet_724.R.string.messages_sync_authority))
    }

    /**
     * Maps a server message id to the store's local row id. It asserts that the row exists, so a
     * missing message fails here instead of later.
     */
    private fun localId(messageId: String): Long =
        store.getDatabase().query("messages", arrayOf("_id"), "message_id=?", arrayOf(messageId), null, null, null).use {
            assertTrue(it.moveToFirst())
            it.getLong(0)
        }

    private fun column(messageId: String, name: String): Int =
        store.getDatabase().query("messages", arrayOf(name), "message_id=?", arrayOf(messageId), null, null, null).use {
            assertTrue(it.moveToFirst())
            it.getInt(0)
        }

    @Test
    fun newServerMessagesComeIntoTheStoreWithTheirBodiesAndRaiseTheNotification() {
        var changes = 0
        // Counts change notices only while registered. It is unregistered before the second sync,
        // so it hears only the first.
        val receiver = MessagesChangedReceiver({ changes++ }, false)
        receiver.register(context)
        val audio = byteArrayOf(82, 73, 70, 70, 1, 2, 3)
        server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, audio)
        server.addMessage(number, "fax", "07700900002", null, 0, 3, byteArrayOf(73, 73, 42, 0))

        val result = sync()

        // Both messages are inserted, each unread and with its body downloaded.
        assertEquals(2L, result.stats.numInserts)
        store.queryByType(1).use { cursor ->
            assertEquals(2, cursor.count)
            val numbers = HashSet<String>()
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(cursor.getColumnIndexOrThrow("number")))
                assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("read")))
                assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("body_downloaded")))
            }
            assertEquals(setOf("07700900001", "07700900002"), numbers)
        }
        val voicemail = server.messages(number).first { it.type == "voicemail" }
        // The stored attachment file must hold exactly the bytes the server was given for the
        // voicemail.
        assertArrayEquals(audio, store.getAttachment(localId(voicemail.id))!!.file.readBytes())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Beside the engine service's own notification.
        assertEquals(1, notifications.count { shadowOf(it).contentTitle?.toString() == "2 new messages" })
        assertTrue(changes > 0)
        receiver.unregister()

        // Nothing new: the notification stays as it is, no message is added twice.
        assertEquals(0L, sync().stats.numInserts)
        // Two messages remain after a second sync with nothing new, so neither was inserted again.
        assertEquals(2, store.getThread(1).count)
    }

    @Test
    fun syncMergesReadAndDeletedBetweenServerAndDevice() {
        val a = server.addMessage(number, "voicemail", "07700900001", null, 5, 0, byteArrayOf(1))
        val b = server.addMessage(number, "voicemail", "07700900002", null, 6, 0, byteArrayOf(2))
        val c = server.addMessage(number, "voicemail", "07700900003", null, 7, 0, byteArrayOf(3))
        val d = server.addMessage(number, "fax", "07700900004", null, 0, 1, byteArrayOf(4))
        val e = server.addMessage(number, "voicemail", "07700900005", null, 8, 0, byteArrayOf(5))
        // The first sync brings all five messages into the store, so the device-side changes below
        // have rows to act on.
        sync()

        // On the device: a heard, b deleted. On the server (another phone): c heard, d deleted, e gone.
        store.markRead(localId(a.id))
        store.deleteItem(1, localId(b.id))
        c.read = true
        d.folder = "deleted"
        server.removeMessage(number, e.id)
        // A single sync must both push the device's changes and pull the server's.
        sync()

        assertTrue(server.message(number, a.id).read)
        assertEquals("deleted", server.message(number, b.id).folder)
        assertEquals(1, column(a.id, "read"))
        // As these asserts show, folder 2 in the store is the deleted folder, and folder 1
        // (checked later) is the inbox.
        assertEquals(2, column(b.id, "folder"))
        assertEquals(1, column(c.id, "read"))
        assertEquals(2, column(d.id, "folder"))
        // Once the sync has pushed a change, its pending flags read_changed and deleted are back
        // to 0.
        assertEquals(0, column(a.id, "read_changed"))
        assertEquals(0, column(b.id, "deleted"))
        // A message removed from the server is removed from the store too.
        assertEquals(0, store.getDatabase().query("messages", null, "message_id=?", arrayOf(e.id), null, null, null).use { it.count })

        // Restored and marked unread here; purged from the deleted folder here.
        store.deleteRecord(localId(d.id))
        store.updateStatus(1, localId(a.id))
        store.deleteItem(2, localId(b.id))
        sync()

        assertEquals("inbox", server.message(number, d.id).folder)
        assertFalse(server.message(number, a.id).read)
        // Purging from the deleted folder on the device removes the message from the server, and
        // the store keeps no row for it.
        assertNull(server.message(number, b.id))
        assertEquals(1, column(d.id, "folder"))
        assertEquals(0, column(a.id, "read"))
        assertEquals(0, store.getDatabase().query("messages", null, "message_id=?", arrayOf(b.id), null, null, null).use { it.count })
    }
}
