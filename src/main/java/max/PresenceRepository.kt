package max

import android.content.Context
import android.net.Uri
import com.cysadex.im.IMProvider

/**
 * The presence of chat partners as the chat connection last heard it, in the form the chat
 * screens show: the status text and the presence icon.
 */
class PresenceRepository(private val context: Context, private val processor: () -> IMProcessor?) {

    class Details(val state: PresenceState, val statusText: CharSequence, val iconRes: Int)

    /** The presence of the address, or null when there is no chat connection. */
    fun presenceFor(address: String?): Details? {
        if (address == null) return null
        val state = processor()?.getPresence(address) ?: return null
        val text = if (state.labelRes != 0) context.getString(state.labelRes) else state.statusText ?: ""
        return Details(state, text, state.actionBarIconRes)
    }

    /** The presence of the address as the contact lists show it, or null when there is no chat connection. */
    fun getPresence(address: String?): Presence? = presenceFor(address)?.let { Presence(it.state) }

    companion object {
        /** The address a conversation's presence is watched under. */
        @JvmStatic
        fun observerUri(conversationId: String): Uri =
            Uri.parse("content://" + IMProvider.AUTHORITY + "/presence").buildUpon().appendPath(conversationId).build()
    }
}
