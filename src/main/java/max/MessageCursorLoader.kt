package max

import android.content.Context
import android.database.Cursor
import androidx.loader.content.CursorLoader

/** Loads a message list's cursor (the list's own query, made off the main thread). */
class MessageCursorLoader(
    context: Context,
    private val fragment: MessageListFragment,
    private val typeSelectionListener: InboxListFragment.TypeSelectionListener?
) : CursorLoader(context) {
    override fun loadInBackground(): Cursor? {
        val cursor = fragment.getCursorData()
        cursor?.count
        return cursor
    }
}
