package max

import android.content.Context
import android.net.Uri
import androidx.loader.content.CursorLoader

/**
 * Loads messages or conversations from the chat store, oldest first, reloading when the store
 * changes. The flag (a group conversation, or a list's first load) is kept for the caller.
 */
class ConversationLoader(
    context: Context,
    uri: Uri,
    projection: Array<String>?,
    val flag: Boolean
) : CursorLoader(context, uri, projection, null, null, null) {

    constructor(context: Context, uri: Uri, isGroup: Boolean) : this(context, uri, null, isGroup)
}
