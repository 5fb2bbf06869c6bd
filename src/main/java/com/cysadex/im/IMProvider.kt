package com.cysadex.im

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The chat store: messages of every conversation, one row a message.
 *
 * Columns of a message: _id, conversation_id (a bare address, lower case, the room address of a
 * group chat, or the number of an SMS conversation), remote_jid, dir (0 received, 1 sent), text,
 * date (ms), type (0 chat, 4 file, 5 SMS), delivery_state (0 sent, 1 failed, 2 pending),
 * delivery_report, remote_id (the stanza id), acked (0 until the user has seen it); for a file (type
 * 4) also file_name (the sender's name for it), file_path (where it is kept on the device) and
 * file_state (0 offered or under way, 1 done, 2 failed).
 *
 * Addresses: messages/<conversation id>[/<_id>]; conversations lists the latest message of each
 * conversation; roster lists the chat contacts (RosterEntry.Columns).
 *
 * Files sent from the device are copied in first and kept as file records (files[/<_id>], or
 * files/item/<message _id> for the record of one message): _id, item_id (the file message),
 * internal_filename (the copy's path), external_filename (the name the user picked) and state
 * (as file_state), and file_status, the transfer status the chat shows (FILE_STATUS_*). Received
 * files get a record when the chat first shows them (FileTransfers).
 */
class IMProvider : ContentProvider() {

    private lateinit var helper: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        helper = object : SQLiteOpenHelper(context, DATABASE_NAME, null, 5) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id TEXT NOT NULL, " +
                        "remote_jid TEXT, dir INTEGER NOT NULL DEFAULT 0, text TEXT, date INTEGER NOT NULL DEFAULT 0, " +
                        "type INTEGER NOT NULL DEFAULT 0, delivery_state INTEGER NOT NULL DEFAULT 0, " +
                        "delivery_report INTEGER NOT NULL DEFAULT 0, remote_id TEXT, acked INTEGER NOT NULL DEFAULT 0, " +
                        "file_name TEXT, file_path TEXT, file_state INTEGER)"
                )
                db.execSQL("CREATE INDEX messages_conversation ON messages (conversation_id, date)")
                createRoster(db)
                createFiles(db)
                createItemMap(db)
                addAvatarColumns(db)
                addFileStatusColumn(db)
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                if (oldVersion < 2) {
                    createRoster(db)
                }
                if (oldVersion < 3) {
                    createFiles(db)
                }
                if (oldVersion < 4) {
                    createItemMap(db)
                    addAvatarColumns(db)
                }
                if (oldVersion < 5) {
                    addFileStatusColumn(db)
                }
            }

            private fun createFiles(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_id INTEGER NOT NULL, " +
                        "internal_filename TEXT, external_filename TEXT, state INTEGER NOT NULL DEFAULT 0)"
                )
            }

            /** Which stored items (message rows) belong to a contact, by the contact's bare address. */
            private fun createItemMap(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE item_map (_id INTEGER PRIMARY KEY AUTOINCREMENT, jid TEXT NOT NULL, item_id INTEGER)")
            }

            /**
             * The transfer status a file record shows in the chat (FILE_STATUS_*: 0 requested, 1 in
             * progress, 2 completed, 3 cancelled, 4 error, 5 rejected, 6 timed out).
             */
            private fun addFileStatusColumn(db: SQLiteDatabase) {
                db.execSQL("ALTER TABLE files ADD COLUMN file_status INTEGER NOT NULL DEFAULT 0")
            }

            /** A contact's avatar image and the hash the server gave it. */
            private fun addAvatarColumns(db: SQLiteDatabase) {
                db.execSQL("ALTER TABLE roster ADD COLUMN avatar BLOB")
                db.execSQL("ALTER TABLE roster ADD COLUMN avatar_hash TEXT")
            }

            private fun createRoster(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE roster (_id INTEGER PRIMARY KEY AUTOINCREMENT, registration_name TEXT, " +
                        "lync_address TEXT NOT NULL, contact_type TEXT, default_name TEXT, " +
                        "presence INTEGER NOT NULL DEFAULT 0, availability INTEGER NOT NULL DEFAULT 0, status_text TEXT)"
                )
            }
        }
        return true
    }

    /** The selection and its arguments that pick the rows an address names, joined to the caller's. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val clauses = ArrayList<String>()
        val values = ArrayList<String>()
        when (matcher.match(uri)) {
            MESSAGES -> {}
            CONVERSATION_MESSAGES -> {
                clauses.add("conversation_id = ?")
                values.add(uri.pathSegments[1])
            }
            MESSAGE -> {
                clauses.add("conversation_id = ? AND _id = ?")
                values.add(uri.pathSegments[1])
                values.add(uri.pathSegments[2])
            }
            else -> throw IllegalArgumentException("Unknown chat address $uri")
        }
        if (!selection.isNullOrEmpty()) {
            clauses.add("($selection)")
            args?.let { values.addAll(it) }
        }
        return Pair(clauses.joinToString(" AND ").ifEmpty { null }, values.toTypedArray())
    }

    /** The selection and its arguments that pick the file records an address names, joined to the caller's. */
    private fun fileWhere(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val clauses = ArrayList<String>()
        val values = ArrayList<String>()
        when (matcher.match(uri)) {
            FILES -> {}
            FILE -> {
                clauses.add("_id = ?")
                values.add(uri.lastPathSegment!!)
            }
            FILES_BY_ITEM -> {
                clauses.add("item_id = ?")
                values.add(uri.lastPathSegment!!)
            }
        }
        if (!selection.isNullOrEmpty()) {
            clauses.add("($selection)")
            args?.let { values.addAll(it) }
        }
        return Pair(clauses.joinToString(" AND ").ifEmpty { null }, values.toTypedArray())
    }

    /** roster is every contact, roster/<address> the one with that address. */
    private fun rosterWhere(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        joinWhere(if (matcher.match(uri) == ROSTER_CONTACT) "lync_address = ?" else null, uri.lastPathSegment, selection, args)

    /** item_map/<bare address>: the items of that contact. */
    private fun itemMapWhere(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        joinWhere("jid = ?", uri.lastPathSegment, selection, args)

    private fun joinWhere(clause: String?, value: String?, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val clauses = ArrayList<String>()
        val values = ArrayList<String>()
        if (clause != null && value != null) {
            clauses.add(clause)
            values.add(value)
        }
        if (!selection.isNullOrEmpty()) {
            clauses.add("($selection)")
            args?.let { values.addAll(it) }
        }
        return Pair(clauses.joinToString(" AND ").ifEmpty { null }, values.toTypedArray())
    }

    private fun isFileUri(uri: Uri): Boolean = matcher.match(uri).let { it == FILES || it == FILE || it == FILES_BY_ITEM }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val db = helper.readableDatabase
        if (isFileUri(uri)) {
            val (sel, args) = fileWhere(uri, selection, selectionArgs)
            return db.query("files", projection, sel, args, null, null, sortOrder).also {
                it.setNotificationUri(context!!.contentResolver, FILE_URI)
            }
        }
        if (matcher.match(uri) == MESSAGE_ATTACHMENTS) {
            return attachments(ContentUris.parseId(uri))
        }
        val cursor = if (matcher.match(uri) == ROSTER || matcher.match(uri) == ROSTER_CONTACT) {
            val (sel, args) = rosterWhere(uri, selection, selectionArgs)
            // Contact lookups (SimpleContactEntry) read a roster entry's name and user (its address).
            db.query("roster", projection?.map { rosterAliases[it] ?: it }?.toTypedArray(), sel, args, null, null, sortOrder)
        } else if (matcher.match(uri) == ITEM_MAP) {
            val (sel, args) = itemMapWhere(uri, selection, selectionArgs)
            db.query("item_map", projection, sel, args, null, null, sortOrder)
        } else if (matcher.match(uri) == CONVERSATIONS) {
            db.rawQuery(
                "SELECT m.* FROM messages m WHERE m._id = (SELECT n._id FROM messages n " +
                    "WHERE n.conversation_id = m.conversation_id ORDER BY n.date DESC, n._id DESC LIMIT 1) ORDER BY m.date DESC",
                null
            )
        } else {
            val (sel, args) = where(uri, selection, selectionArgs)
            db.query("messages", projection, sel, args, null, null, sortOrder ?: "date, _id")
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /** The file of a file message (type 4) as its one attachment: _id (the message's) and mime_type. */
    private fun attachments(messageId: Long): Cursor {
        val result = android.database.MatrixCursor(arrayOf("_id", "mime_type"))
        helper.readableDatabase.query("messages", arrayOf("file_name"), "_id = ? AND type = 4",
            arrayOf(messageId.toString()), null, null, null).use { c ->
            if (c.moveToFirst()) {
                val name = c.getString(0) ?: ""
                val mimeType = android.webkit.MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
                result.addRow(arrayOf<Any?>(messageId, mimeType))
            }
        }
        return result
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        MESSAGE -> "vnd.android.cursor.item/vnd.$AUTHORITY.message"
        MESSAGES, CONVERSATION_MESSAGES -> "vnd.android.cursor.dir/vnd.$AUTHORITY.message"
        CONVERSATIONS -> "vnd.android.cursor.dir/vnd.$AUTHORITY.conversation"
        else -> null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (matcher.match(uri) == ROSTER) {
            val id = helper.writableDatabase.insertOrThrow("roster", null, values)
            context!!.contentResolver.notifyChange(ROSTER_URI, null)
            return ContentUris.withAppendedId(ROSTER_URI, id)
        }
        if (matcher.match(uri) == ITEM_MAP) {
            val row = ContentValues(values ?: ContentValues())
            row.put("jid", uri.lastPathSegment)
            val id = helper.writableDatabase.insertOrThrow("item_map", null, row)
            return ContentUris.withAppendedId(uri, id)
        }
        if (matcher.match(uri) == FILES) {
            val id = helper.writableDatabase.insertOrThrow("files", null, values)
            context!!.contentResolver.notifyChange(FILE_URI, null)
            return ContentUris.withAppendedId(FILE_URI, id)
        }
        require(matcher.match(uri) == CONVERSATION_MESSAGES) { "Insert needs messages/<conversation id>: $uri" }
        val row = ContentValues(values ?: ContentValues())
        val conversationId = uri.pathSegments[1]
        row.put("conversation_id", conversationId)
        val id = helper.writableDatabase.insertOrThrow("messages", null, row)
        notifyChange(uri)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        if (matcher.match(uri) == ROSTER || matcher.match(uri) == ROSTER_CONTACT) {
            val (sel, args) = rosterWhere(uri, selection, selectionArgs)
            val count = helper.writableDatabase.update("roster", values, sel, args)
            if (count > 0) context!!.contentResolver.notifyChange(ROSTER_URI, null)
            return count
        }
        if (isFileUri(uri)) {
            val (sel, args) = fileWhere(uri, selection, selectionArgs)
            val count = helper.writableDatabase.update("files", withFileStatus(values), sel, args)
            if (count > 0) context!!.contentResolver.notifyChange(FILE_URI, null)
            return count
        }
        val (sel, args) = where(uri, selection, selectionArgs)
        val count = helper.writableDatabase.update("messages", values, sel, args)
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        if (matcher.match(uri) == ROSTER || matcher.match(uri) == ROSTER_CONTACT) {
            val (sel, args) = rosterWhere(uri, selection, selectionArgs)
            val count = helper.writableDatabase.delete("roster", sel, args)
            if (count > 0) context!!.contentResolver.notifyChange(ROSTER_URI, null)
            return count
        }
        if (matcher.match(uri) == ITEM_MAP) {
            val (sel, args) = itemMapWhere(uri, selection, selectionArgs)
            return helper.writableDatabase.delete("item_map", sel, args)
        }
        if (matcher.match(uri) == ITEM_MAPS) {
            return helper.writableDatabase.delete("item_map", selection, selectionArgs)
        }
        if (isFileUri(uri)) {
            val (sel, args) = fileWhere(uri, selection, selectionArgs)
            val count = helper.writableDatabase.delete("files", sel, args)
            if (count > 0) context!!.contentResolver.notifyChange(FILE_URI, null)
            return count
        }
        val (sel, args) = where(uri, selection, selectionArgs)
        val count = helper.writableDatabase.delete("messages", sel, args)
        if (count > 0) notifyChange(uri)
        return count
    }

    /**
     * A record's state (0 offered or under way, 1 done, 2 failed) also sets the status the chat
     * shows, unless the caller sets that itself.
     */
    private fun withFileStatus(values: ContentValues?): ContentValues? {
        if (values == null || !values.containsKey("state") || values.containsKey("file_status")) {
            return values
        }
        val row = ContentValues(values)
        when (values.getAsInteger("state")) {
            0 -> row.put("file_status", FILE_STATUS_IN_PROGRESS)
            1 -> row.put("file_status", FILE_STATUS_COMPLETED)
            2 -> row.put("file_status", FILE_STATUS_ERROR)
        }
        return row
    }

    private fun notifyChange(uri: Uri) {
        val resolver = context!!.contentResolver
        resolver.notifyChange(uri, null)
        resolver.notifyChange(CONVERSATIONS_URI, null)
    }

    companion object {
        const val AUTHORITY = "com.cysadex.cp.SonicNet_724.im"
        const val DATABASE_NAME = "im.db"

        @JvmField
        val MESSAGES_URI: Uri = Uri.parse("content://$AUTHORITY/messages")

        @JvmField
        val CONVERSATIONS_URI: Uri = Uri.parse("content://$AUTHORITY/conversations")

        @JvmField
        val ROSTER_URI: Uri = Uri.parse("content://$AUTHORITY/roster")

        /** A conversation's messages: messages/<conversation ids, comma-joined>. */
        @JvmField
        val CONVERSATION_MESSAGES_URI: Uri = MESSAGES_URI

        /** Observed per conversation (conversations/<id>); told of every change to the store. */
        @JvmField
        val CONVERSATION_URI: Uri = CONVERSATIONS_URI

        /** Observed per group conversation (conversations/groups/<id>). */
        @JvmField
        val GROUP_CONVERSATIONS_URI: Uri = Uri.withAppendedPath(CONVERSATIONS_URI, "groups")

        /** The attachments of a message: attachments/message/<_id>. */
        @JvmField
        val MESSAGE_ATTACHMENTS_URI: Uri = Uri.parse("content://$AUTHORITY/attachments/message")

        /** One attachment: attachments/<_id>. */
        @JvmField
        val ATTACHMENTS_URI: Uri = Uri.parse("content://$AUTHORITY/attachments")

        private const val MESSAGES = 1
        private const val CONVERSATION_MESSAGES = 2
        private const val MESSAGE = 3
        private const val CONVERSATIONS = 4
        private const val ROSTER = 5
        private const val MESSAGE_ATTACHMENTS = 6
        private const val FILES = 7
        private const val FILE = 8
        private const val FILES_BY_ITEM = 9
        private const val ROSTER_CONTACT = 10
        private const val ITEM_MAP = 11
        private const val ITEM_MAPS = 12

        /** The items of a contact: item_map/<bare address>. */
        @JvmField
        val ITEM_MAP_URI: Uri = Uri.parse("content://$AUTHORITY/item_map")

        /** One contact of the roster: roster/<address>, one segment even for a room occupant's room/nickname. */
        @JvmStatic
        fun rosterContactUri(address: String): Uri = ROSTER_URI.buildUpon().appendPath(address).build()

        /** The file records: files/<_id> is one. */
        @JvmField
        val FILE_URI: Uri = Uri.parse("content://$AUTHORITY/files")

        /** The file record of a file message: files/item/<message _id>. */
        @JvmField
        val FILES_BY_ITEM_URI: Uri = Uri.withAppendedPath(FILE_URI, "item")

        /** The file transfer (file record) of a file message: files/item/<message _id>. */
        @JvmField
        val MESSAGE_FILE_TRANSFER_URI: Uri = FILES_BY_ITEM_URI

        /** One file transfer (file record): files/<_id>. */
        @JvmField
        val FILE_TRANSFER_URI: Uri = FILE_URI

        /** The file_status values of a file record. */
        const val FILE_STATUS_REQUESTED = 0
        const val FILE_STATUS_IN_PROGRESS = 1
        const val FILE_STATUS_COMPLETED = 2
        const val FILE_STATUS_CANCELLED = 3
        const val FILE_STATUS_ERROR = 4
        const val FILE_STATUS_REJECTED = 5
        const val FILE_STATUS_TIMEOUT = 6

        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, "messages", MESSAGES)
            addURI(AUTHORITY, "messages/*", CONVERSATION_MESSAGES)
            addURI(AUTHORITY, "messages/*/#", MESSAGE)
            addURI(AUTHORITY, "conversations", CONVERSATIONS)
            addURI(AUTHORITY, "roster", ROSTER)
            addURI(AUTHORITY, "roster/*", ROSTER_CONTACT)
            addURI(AUTHORITY, "item_map/*", ITEM_MAP)
            addURI(AUTHORITY, "item_map", ITEM_MAPS)
            addURI(AUTHORITY, "attachments/message/#", MESSAGE_ATTACHMENTS)
            addURI(AUTHORITY, "files", FILES)
            addURI(AUTHORITY, "files/#", FILE)
            addURI(AUTHORITY, "files/item/#", FILES_BY_ITEM)
        }

        /** The messages of one conversation. */
        @JvmStatic
        fun conversationUri(conversationId: String): Uri = Uri.withAppendedPath(MESSAGES_URI, conversationId)

        /** The name a picked file shows (its display name), or the address's last segment. */
        fun getDisplayName(resolver: ContentResolver, uri: Uri): String {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) {
                    return c.getString(0)
                }
            }
            return uri.lastPathSegment ?: "file"
        }

        /**
         * Copies a picked file into files/filetransfer and records it for file message itemId. The
         * copy keeps the picked file's name, with the message id before it so names never clash.
         */
        fun importFile(context: Context, resolver: ContentResolver, uri: Uri, itemId: Long): Uri? {
            val name = getDisplayName(resolver, uri)
            val directory = File(context.filesDir, "filetransfer")
            if (!directory.exists() && !directory.mkdirs()) {
                return null
            }
            val target = File(directory, "$itemId-" + File(name).name)
            try {
                val input = resolver.openInputStream(uri) ?: return null
                input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
            } catch (e: IOException) {
                target.delete()
                return null
            }
            val values = ContentValues(4)
            values.put("item_id", itemId)
            values.put("internal_filename", target.path)
            values.put("external_filename", name)
            values.put("state", 0)
            return resolver.insert(FILE_URI, values)
        }

        /** The path of the copy a file record names, or null. */
        fun getInternalFileName(context: Context, fileUri: Uri): String? =
            context.contentResolver.query(fileUri, arrayOf("internal_filename"), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0) else null
            }

        /** Removes the file record of file message itemId. */
        fun deleteFile(resolver: ContentResolver, itemId: Long): Int =
            resolver.delete(ContentUris.withAppendedId(FILES_BY_ITEM_URI, itemId), null, null)

        /** Removes the whole chat store, as when another account signs in. */
        @JvmStatic
        fun clear(context: Context) {
            context.contentResolver.delete(MESSAGES_URI, null, null)
            context.contentResolver.delete(FILE_URI, null, null)
            context.contentResolver.delete(ROSTER_URI, null, null)
            context.contentResolver.delete(ITEM_MAP_URI, null, null)
        }
    }
}

/** The roster's columns under the names contact lookups read them by. */
private val rosterAliases = mapOf("name" to "default_name AS name", "user" to "lync_address AS user")
