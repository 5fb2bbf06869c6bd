package max

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import java.io.File

/**
 * The mailbox's voicemail and fax messages, in the messages table of the mailbox database. The
 * screens' changes (read, unread, delete, restore) are made here at once and marked for the next
 * sync to send to the server; every change is announced with the messages-changed broadcast for
 * the folder's URI (see [MessageUris]). Folders ("threads") are 1 inbox and 2 deleted. The marks:
 * deleted 1 (moved to the deleted folder) or 2 (purged from it), undeleted (restored), read_changed.
 */
class MailboxMessageStore(val context: Context, val helper: MailboxDatabaseHelper) : MessageStore {

    /** The folders whose list is on screen (setEnabled) and visible (setVisible). */
    private val focused = HashSet<Int>()
    private val visible = HashSet<Int>()

    /** The cursor last handed to a list, closed by closeCursor. */
    private var lastCursor: Cursor? = null

    fun getDatabase(): SQLiteDatabase = helper.getDatabase()

    /** Whether a folder's list is on screen, so a new message there needs no notification. */
    @Synchronized
    fun isShowing(folder: Int): Boolean = folder in focused && folder in visible

    override fun clearCache() = closeCursor()

    override fun getAllMessages(): Cursor = query("deleted=0", null)

    override fun getAttachment(messageId: Long): Attachment? {
        queryMessage(messageId).use { cursor ->
            if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndexOrThrow("body_downloaded")) == 0) {
                return null
            }
            val type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
            return Attachment(messageId, File(cursor.getString(cursor.getColumnIndexOrThrow("body"))),
                if (type == TYPE_FAX) "image/tiff" else "audio/wav")
        }
    }

    /** The mailbox keeps no drafts: an empty list with the messages' columns. */
    override fun getDrafts(): Cursor = query("0", null)

    /** Messages with changes the server has not been told of yet. */
    override fun getPending(): Cursor = query("deleted!=0 OR undeleted=1 OR read_changed=1", null)

    /** The mailbox keeps no sent messages: an empty list with the messages' columns. */
    override fun getSent(): Cursor = query("0", null)

    override fun getThread(id: Long): MessageThread {
        getDatabase().rawQuery("SELECT COUNT(*), SUM(read=0) FROM messages WHERE folder=? AND deleted=0",
            arrayOf(id.toString())).use { cursor ->
            cursor.moveToFirst()
            return MessageThread(id, cursor.getInt(0), cursor.getInt(1))
        }
    }

    override fun getBody(id: Long): String? = getAttachment(id)?.file?.path

    override fun getUnreadCount(threadId: Long): Int = getThread(threadId).unreadCount

    override fun getUri(type: Int, id: Long): Uri = Uri.withAppendedPath(MessageUris.forFolder(type), id.toString())

    override fun markRead(id: Long) = setRead(id, true)

    override fun refresh() {
        notifyChanged(1)
        notifyChanged(2)
    }

    override fun getLastId(): Long {
        getDatabase().rawQuery("SELECT MAX(_id) FROM messages", null).use { cursor ->
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else -1L
        }
    }

    @Synchronized
    override fun closeCursor() {
        lastCursor?.close()
        lastCursor = null
    }

    /** The messages of a folder, newest first. */
    @Synchronized
    override fun queryByType(type: Int): Cursor {
        closeCursor()
        return query("folder=? AND deleted=0", arrayOf(type.toString())).also { lastCursor = it }
    }

    override fun setFlag(id: Long, value: Boolean) = setRead(id, value)

    /** Moves the message to a folder: to 2 (deleted) or back to 1 (inbox). */
    override fun updateRecord(type: Int, id: Long) {
        if (type == 2) deleteItem(1, id) else deleteRecord(id)
    }

    /** Marks the message unread again (the list's "Mark unread"). */
    override fun updateStatus(status: Int, id: Long) = setRead(id, false)

    override fun updateWithFlag(type: Int, id: Long, flag: Boolean) = setRead(id, flag)

    /** Empties a folder: the inbox's messages go to the deleted folder, the deleted folder's are purged. */
    override fun deleteByType(type: Int) {
        val ids = ArrayList<Long>()
        query("folder=? AND deleted!=2", arrayOf(type.toString())).use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
        }
        for (id in ids) deleteItem(type, id)
    }

    @Synchronized
    override fun setEnabled(type: Int, value: Boolean) {
        if (value) focused.add(type) else focused.remove(type)
    }

    @Synchronized
    override fun setVisible(type: Int, value: Boolean) {
        if (value) visible.add(type) else visible.remove(type)
    }

    /** Forgets every message and its body (at logout). */
    override fun reset() {
        closeCursor()
        getDatabase().delete("messages", null, null)
        bodiesDir().deleteRecursively()
        refresh()
    }

    /** Restores a message from the deleted folder to the inbox (the list's "Restore message"). */
    override fun deleteRecord(id: Long) {
        val values = ContentValues()
        values.put("folder", 1)
        values.put("deleted", 0)
        values.put("undeleted", 1)
        getDatabase().update("messages", values, "_id=?", arrayOf(id.toString()))
        refresh()
    }

    override fun getThreadMessages(threadId: Long): Cursor = queryByType(threadId.toInt())

    /** Deletes a message from a folder: from the inbox it moves to the deleted folder, from there it is purged. */
    fun deleteItem(folder: Int, id: Long) {
        val values = ContentValues()
        values.put("undeleted", 0)
        if (folder == 1) {
            values.put("folder", 2)
            values.put("deleted", 1)
        } else {
            values.put("deleted", 2)
        }
        getDatabase().update("messages", values, "_id=?", arrayOf(id.toString()))
        refresh()
    }

    fun queryMessage(id: Long): Cursor = query("_id=?", arrayOf(id.toString()))

    /** The inbox's messages, newest first, with the message lists' columns (CursorColumns). */
    val allMessagesCursor: Cursor
        get() = listQuery("folder=1 AND deleted=0", null)

    /** The inbox's voicemail messages (as allMessagesCursor). */
    val voicemailCursor: Cursor
        get() = listQuery("folder=1 AND deleted=0 AND type=?", arrayOf(TYPE_VOICEMAIL.toString()))

    /** The inbox's faxes (as allMessagesCursor). */
    val faxCursor: Cursor
        get() = listQuery("folder=1 AND deleted=0 AND type=?", arrayOf(TYPE_FAX.toString()))

    /** Deletes every message of a folder (see deleteByType) and tells the lists. */
    fun clearType(folder: Int) {
        deleteByType(folder)
        notifyChanged(folder)
    }

    /**
     * Asks for the folder to be fetched again from the server (a messages sync); [userRequested]
     * when the user asked (a swipe or the menu), which runs it at once.
     */
    fun requestRefresh(folder: Int, userRequested: Boolean) {
        LOG.log("Refresh of folder $folder requested (user: $userRequested)", 4)
        val scheduler = MessageSyncScheduler(context, kotlinx.coroutines.MainScope())
        if (userRequested) scheduler.requestSync() else scheduler.schedule(0L)
    }

    private fun listQuery(selection: String, args: Array<String>?): Cursor =
        getDatabase().query("messages", CursorColumns.PROJECTION, selection, args, null, null, "date DESC")

    fun setRead(id: Long, read: Boolean) {
        val values = ContentValues()
        values.put("read", if (read) 1 else 0)
        values.put("read_changed", 1)
        getDatabase().update("messages", values, "_id=? AND read!=?", arrayOf(id.toString(), if (read) "1" else "0"))
        refresh()
    }

    /** Keeps a downloaded body in the app's files and records it on the message. */
    fun saveBody(id: Long, messageId: String, body: ByteArray) {
        val file = File(bodiesDir().apply { mkdirs() }, messageId)
        file.writeBytes(body)
        val values = ContentValues()
        values.put("body", file.path)
        values.put("body_downloaded", 1)
        getDatabase().update("messages", values, "_id=?", arrayOf(id.toString()))
        synchronized(this) { faxFiles[id] }?.onComplete()
    }

    /** The fax bodies handed to a list, by message id, so a body saved later reaches their listeners. */
    private val faxFiles = HashMap<Long, FaxFile>()

    /** The messages whose body a list is showing or opening. */
    private val inUse = HashSet<Long>()

    @Synchronized
    override fun getFaxFile(id: Long): FaxFile = faxFiles.getOrPut(id) { FaxFile(id, bodyFile(id)) }

    @Synchronized
    override fun setInUse(id: Long, inUse: Boolean) {
        if (inUse) this.inUse.add(id) else this.inUse.remove(id)
    }

    @Synchronized
    fun isInUse(id: Long): Boolean = id in inUse

    /** A message was opened (a fax shown): it counts as read. */
    override fun markOpened(id: Long) = setRead(id, true)

    /** Where a message's body is or will be kept (see saveBody). */
    private fun bodyFile(id: Long): File {
        queryMessage(id).use { cursor ->
            if (cursor.moveToFirst()) {
                val body = cursor.getString(cursor.getColumnIndexOrThrow("body"))
                return if (body != null) File(body) else File(bodiesDir(), cursor.getString(cursor.getColumnIndexOrThrow("message_id")))
            }
        }
        return File(bodiesDir(), id.toString())
    }

    /** Tells the message lists (MessagesChangedReceiver) that a folder changed. */
    fun notifyChanged(folder: Int) {
        context.sendBroadcast(Intent(ACTION_MESSAGES_CHANGED, MessageUris.forFolder(folder)).setPackage(context.packageName))
    }

    private fun bodiesDir() = File(context.filesDir, "messages")

    private fun query(selection: String, args: Array<String>?): Cursor =
        getDatabase().query("messages", null, selection, args, null, null, "date DESC")

    companion object {
        @JvmField
        val LOG = Logger2(MailboxMessageStore::class.java)

        const val ACTION_MESSAGES_CHANGED = "com.cysadex.cp.SonicNet_724.MESSAGES_CHANGED"

        /** Message types (the lists' TYPE column: 0 voicemail, 1 report, 2 fax, 3 reminder, 4 videomail). */
        const val TYPE_VOICEMAIL = 0
        const val TYPE_FAX = 2
    }
}
