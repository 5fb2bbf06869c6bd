package max

import android.content.Context
import android.database.Cursor
import androidx.loader.content.CursorLoader

/**
 * Loads a message list's cursor (the list's own query, made off the main thread), as an
 * AugmentedCursor whose rows also give their sender (ContactInfo) and body download
 * (DownloadRequest), which the list's adapter binds.
 */
class MessageCursorLoader(
    context: Context,
    private val fragment: MessageListFragment,
    private val typeSelectionListener: InboxListFragment.TypeSelectionListener?
) : CursorLoader(context) {
    override fun loadInBackground(): Cursor? {
        val cursor = fragment.getCursorData() ?: return null
        cursor.count
        val helper = MessagesHelper(context)
        val store = fragment.notifier
        return AugmentedCursor(cursor) { row -> augment(helper, store, row) }
    }

    /** A row's sender and the download of its body (complete once the body is saved). */
    private fun augment(helper: MessagesHelper, store: MailboxMessageStore, row: Cursor): Pair<ContactInfo, DownloadRequest?> {
        val contact = helper.getContactInfo(row)
        val body = store.getFaxFile(row.getLong(CursorColumns.ID_COLUMN))
        val download = DownloadRequest(body.file)
        if (body.complete) {
            download.onComplete()
        }
        return Pair(contact, download)
    }
}
