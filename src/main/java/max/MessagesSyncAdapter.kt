/*
 * Runs as the sync adapter for the messages authority. onPerformSync gets the account's password,
 * logs in, and runs sync while blocking the sync thread. sync first pushes local marks with
 * pushLocalChanges, then fetches the mailbox and merges it into the store in one transaction.
 * After that it fetches the bodies of new unread inbox messages and updates the notifications.
 * Failures are counted in the SyncResult stats, and the list-changed broadcast goes out however
 * the sync ends.
 */
package max

import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.network.CommPortalApi
import com.cysadex.network.CommPortalService
import com.cysadex.network.ServerResponseException
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.io.IOException

/**
 * Syncs the account's CommPortal mailbox (voicemail and fax) with the messages stored on the
 * device: first the changes made here (read/unread, deleted, restored, purged) go to the server,
 * then the server's inbox and deleted folder are read and the store made to match them. New
 * messages have their bodies fetched and raise the new-message notification (unless the inbox is
 * on screen); a full or nearly full mailbox raises the mailbox notification.
 */
class MessagesSyncAdapter @JvmOverloads constructor(
    context: Context,
    val store: MailboxMessageStore = defaultStore(context)
) : AbstractThreadedSyncAdapter(context, true) {

    /**
     * Comes from Koin when a Koin context exists and holds one; otherwise it is built here, so the
     * adapter can run without Koin.
     */
    val voicemailNotifier: VoicemailNotifier = GlobalContext.getOrNull()?.getOrNull<VoicemailNotifier>()
        ?: VoicemailNotifier(context, context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    val mailboxNotification: MailboxNotification = GlobalContext.getOrNull()?.getOrNull<MailboxNotification>() ?: MailboxNotification()

    /**
     * The framework calls this on its own background sync thread, so the blocking network and
     * database work below is allowed here.
     */
    override fun onPerformSync(account: Account, extras: Bundle, authority: String,
                               provider: ContentProviderClient?, syncResult: SyncResult) {
        log.log("Sync messages", 4)
        val password = AccountManager.get(context).getPassword(account)
        // Without a password no login is possible. Counting this as an auth exception, not an I/O
        // one, reports it as a credentials problem.
        if (password == null) {
            log.log("No password for the mailbox; not syncing", 5)
            syncResult.stats.numAuthExceptions++
            return
        }
        val service = CommPortalService(CommPortalApi(), JsonParser(), AppPrefs.devicePrefs)
        try {
            // runBlocking runs the suspending service calls on this thread, so onPerformSync
            // returns only once the sync has finished or thrown.
            runBlocking {
                sync(service, service.login(account.name, password), account.name, syncResult)
            }
        } catch (e: ServerResponseException) {
            log.log("Messages sync refused: HTTP ${e.code}", 5)
            // 401 and 403 mean the login or session was refused, so they count as auth errors. Any
            // other code, for example 500, counts as an I/O error.
            if (e.code == 401 || e.code == 403) syncResult.stats.numAuthExceptions++ else syncResult.stats.numIoExceptions++
        } catch (e: IOException) {
            log.log("Messages sync failed", 5, e)
            syncResult.stats.numIoExceptions++
        } finally {
            // Sent in finally, so the lists reload even after a failed or partial sync. setPackage
            // limits delivery to this app.
            context.sendBroadcast(Intent(ACTION_MESSAGE_LIST_CHANGED).setPackage(context.packageName))
        }
    }

    /** One sync with a logged-in session. */
    suspend fun sync(service: CommPortalService, cookie: String, number: String, syncResult: SyncResult) {
        // Local marks must be pushed before the merge. The merge leaves rows that still carry
        // marks untouched, and once the push has cleared the marks the server's state, which now
        // includes those changes, wins.
        pushLocalChanges(service, cookie, syncResult)
        val contents = service.fetchMailbox(cookie)
        // Returns the rows newly inserted unread into the inbox. Their bodies are downloaded
        // afterwards, outside the merge transaction.
        val added = merge(contents.messages, mailboxId(number), syncResult)
        for ((id, messageId) in added) {
            try {
                store.saveBody(id, messageId, service.fetchMessageBody(cookie, messageId))
            } catch (e: IOException) {
                // The body is fetched again when the message is opened.
                log.log("Body of a new message not fetched", 5, e)
            }
        }
        // This happens after the merge and the body downloads, and before updateNotifications
        // reads the inbox's unread count from the store.
        store.refresh()
        updateNotifications(added.isNotEmpty(), contents.used, contents.capacity)
    }

    /** Sends the changes marked on stored messages to the server, then clears the marks. */
    private suspend fun pushLocalChanges(service: CommPortalService, cookie: String, syncResult: SyncResult) {
        val db = store.getDatabase()
        val pending = ArrayList<ContentValues>()
        // Every pending row is copied into memory before any network call, so the cursor is closed
        // before rows are deleted or updated below.
        store.pending.use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                android.database.DatabaseUtils.cursorRowToContentValues(cursor, values)
                pending.add(values)
            }
        }
        for (row in pending) {
            val id = row.getAsLong("_id").toString()
            // A row with no server id cannot be pushed, so it is skipped and keeps its marks.
            val messageId = row.getAsString("message_id") ?: continue
            try {
                // deleted=2 means purge. The row is removed at once and skips the mark clearing
                // below.
                if (row.getAsInteger("deleted") == 2) {
                    service.purgeMessage(cookie, messageId)
                    db.delete("messages", "_id=?", arrayOf(id))
                    syncResult.stats.numDeletes++
                    continue
                }
                // deleted=1 moves the message to the server's deleted folder; otherwise
                // undeleted=1 moves it back to the inbox. A row with both set is only moved to
                // deleted.
                if (row.getAsInteger("deleted") == 1) {
                    service.moveMessage(cookie, messageId, CommPortalService.FOLDER_DELETED)
                } else if (row.getAsInteger("undeleted") == 1) {
                    service.moveMessage(cookie, messageId, CommPortalService.FOLDER_INBOX)
                }
                // The read state is sent on its own, so one row can be both moved and marked read
                // in the same pass.
                if (row.getAsInteger("read_changed") == 1) {
                    service.setMessageRead(cookie, messageId, row.getAsInteger("read") == 1)
                }
            } catch (e: ServerResponseException) {
                // A message the server no longer has goes at the merge; other refusals are tried again next sync.
                if (e.code != 404) throw e
            }
            // This is reached after success or a 404. Any other server refusal or I/O error
            // propagates, ending the push and the sync with the remaining rows still marked.
            val cleared = ContentValues()
            cleared.put("deleted", 0)
            cleared.put("undeleted", 0)
            cleared.put("read_changed", 0)
            db.update("messages", cleared, "_id=?", arrayOf(id))
            syncResult.stats.numUpdates++
        }
    }

    /**
     * Makes the stored messages those the server has: the server's folder and read state win for
     * messages with no change of their own still waiting. Answers the new messages (_id to the
     * server's id).
     */
    private fun merge(messages: List<CommPortalService.MailboxMessage>, mailboxId: Long?, syncResult: SyncResult): List<Pair<Long, String>> {
        val db = store.getDatabase()
        val added = ArrayList<Pair<Long, String>>()
        // All deletes, updates and inserts share one transaction. Any exception skips
        // setTransactionSuccessful, and endTransaction then rolls everything back.
        db.beginTransaction()
        try {
            // Maps each stored server id to its local _id, covering every row, including rows
            // marked deleted.
            val known = HashMap<String, Long>()
            db.query("messages", arrayOf("_id", "message_id"), null, null, null, null, null).use { cursor ->
                while (cursor.moveToNext()) known[cursor.getString(1) ?: ""] = cursor.getLong(0)
            }
            val onServer = messages.map { it.id }.toSet()
            for ((messageId, id) in known) {
                // Rows whose server id is missing from the fetched list are removed, whatever
                // marks they carry.
                if (messageId !in onServer) {
                    db.delete("messages", "_id=?", arrayOf(id.toString()))
                    syncResult.stats.numDeletes++
                }
            }
            for (message in messages) {
                // The server's FOLDER_DELETED becomes local folder 2; any other server folder
                // becomes 1.
                val folder = if (message.folder == CommPortalService.FOLDER_DELETED) 2 else 1
                val id = known[message.id]
                if (id != null) {
                    val folderValues = ContentValues()
                    folderValues.put("folder", folder)
                    // The folder is overwritten only when the row has no move of its own waiting
                    // (deleted=0 and undeleted=0).
                    db.update("messages", folderValues, "_id=? AND deleted=0 AND undeleted=0", arrayOf(id.toString()))
                    val readValues = ContentValues()
                    readValues.put("read", if (message.read) 1 else 0)
                    readValues.put("urgent", if (message.urgent) 1 else 0)
                    // Read and urgent are taken from the server only when read_changed=0, so a
                    // local read change that has not yet been pushed survives the merge.
                    db.update("messages", readValues, "_id=? AND read_changed=0", arrayOf(id.toString()))
                    continue
                }
                val values = ContentValues()
                values.put("mailbox_id", mailboxId)
                values.put("message_id", message.id)
                values.put("folder", folder)
                // The server type "fax" maps to TYPE_FAX; any other value is stored as voicemail.
                values.put("type", if (message.type == "fax") MailboxMessageStore.TYPE_FAX else MailboxMessageStore.TYPE_VOICEMAIL)
                values.put("number", message.from)
                values.put("name", message.name)
                values.put("date", message.date)
                values.put("duration", message.duration)
                values.put("pages", message.pages)
                values.put("read", if (message.read) 1 else 0)
                values.put("urgent", if (message.urgent) 1 else 0)
                val newId = db.insert("messages", null, values)
                syncResult.stats.numInserts++
                if (folder == 1 && !message.read) {
                    added.add(newId to message.id)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return added
    }

    /** The mailbox row of the account's number, if the mailbox database has one. */
    private fun mailboxId(number: String): Long? =
        store.getDatabase().query("mailboxes", arrayOf("_id"), "number=?", arrayOf(number), null, null, null).use {
            // Returns null when the account's number has no mailboxes row, and the merge then
            // stores a null mailbox_id.
            if (it.moveToFirst()) it.getLong(0) else null
        }

    private fun updateNotifications(newMessages: Boolean, used: Int, capacity: Int) {
        // Notifications follow the inbox's unread count as the store reports it after this sync.
        val unread = store.getThread(1).unreadCount
        // With nothing unread, any new-message notification on show is withdrawn.
        if (unread == 0) {
            if (voicemailNotifier.notification != null) voicemailNotifier.cancel()
        } else if (newMessages && !store.isShowing(1)) {
            // Fetches only the newest unread inbox message (limit "1"), which names the sender.
            store.getDatabase().query("messages", arrayOf("number", "name", "type"), "folder=1 AND deleted=0 AND read=0",
                null, null, null, "date DESC", "1").use { cursor ->
                cursor.moveToFirst()
                // Uses the name column, falling back to the number when the name is null.
                val from = cursor.getString(1) ?: cursor.getString(0)
                // With 3 unread messages the title is the count title with 3. With exactly 1
                // unread, the title is the fax or voicemail title, chosen by the newest message's
                // type.
                val title = when {
                    unread > 1 -> context.getString(R.string.notification_new_messages_title, unread)
                    cursor.getInt(2) == MailboxMessageStore.TYPE_FAX -> context.getString(R.string.notification_new_fax_title)
                    else -> context.getString(R.string.notification_new_voicemail_title)
                }
                voicemailNotifier.show(title, context.getString(R.string.notification_new_message_text, from),
                    R.drawable.notify_icon_voicemail)
            }
        }
        // A capacity of 0 skips both checks. used >= capacity counts as full. used*10 >=
        // capacity*9 is the 90% mark in integer arithmetic: with capacity 50, used 45 gives 450 >=
        // 450 (nearly full), while used 44 gives 440 (not).
        if (capacity > 0 && used >= capacity) {
            mailboxNotification.show(context, MailboxNotification.MailboxNotificationState(false))
        } else if (capacity > 0 && used * 10 >= capacity * 9) {
            mailboxNotification.show(context, MailboxNotification.MailboxNotificationState(true))
        } else if (mailboxNotification.shown != null) {
            // Below 90%, or with no capacity known, a mailbox notification on show is withdrawn.
            mailboxNotification.cancel()
        }
    }

    companion object {
        @JvmField
        val log = Logger2(MessagesSyncAdapter::class.java)

        /**
         * The action of the list-changed broadcast sent at the end of every onPerformSync.
         */
        const val ACTION_MESSAGE_LIST_CHANGED = "com.cysadex.cp.SonicNet_724.MESSAGE_LIST_CHANGED"

        /** The store Koin holds when the app has started it, else one on the mailbox database. */
        private fun defaultStore(context: Context): MailboxMessageStore =
            GlobalContext.getOrNull()?.getOrNull<MessageStore>() as? MailboxMessageStore
                ?: MailboxMessageStore(context.applicationContext ?: context, MailboxDatabaseHelper(context))
    }
}
