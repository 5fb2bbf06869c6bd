package max

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import org.koin.core.context.GlobalContext

/**
 * The provider of the messages sync authority (MessageUris.AUTHORITY), which Android's sync
 * framework needs before it runs MessagesSyncService's adapter. It lists a folder of the mailbox's
 * messages (MessageUris: the inbox, the deleted folder); the screens and the sync change messages
 * through MailboxMessageStore.
 */
class MessagesProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        (GlobalContext.get().get<MessageStore>() as MailboxMessageStore).getDatabase().query("messages", projection,
            "folder=? AND deleted=0", arrayOf(if (uri == MessageUris.videoMessagesUri) "2" else "1"), null, null, sortOrder ?: "date DESC")

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()
}
