package max

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import com.cysadex.im.IMProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The chat screens' view of the chat store and the chat contacts: how a message is categorised
 * for analytics, the avatar and presence of a chat partner, and the removal of a conversation.
 */
class ConversationRepository(private val context: Context) : ViewModel(), KoinComponent {

    /** The kind of a chat message as analytics report it. */
    enum class MessageCategory(private val label: String) {
        CHAT("Chat"), GROUP_CHAT("Group chat"), SMS("SMS"), FILE("File");

        override fun toString(): String = label
    }

    /** Turns the avatar bytes the contacts keep into a bitmap (null when they are not an image). */
    object AvatarDecoder {
        fun decode(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    val contentResolver: ContentResolver = context.contentResolver

    @JvmField
    val avatarDecoder = AvatarDecoder

    /** The category of a message of the store's type (4 file, 5 SMS, else chat) in this conversation. */
    fun messageCategory(type: Int, isGroupConversation: Boolean, isGroupChat: Boolean): MessageCategory = when {
        type == 5 -> MessageCategory.SMS
        type == 4 -> MessageCategory.FILE
        isGroupConversation || isGroupChat -> MessageCategory.GROUP_CHAT
        else -> MessageCategory.CHAT
    }

    /**
     * The photo of the app's contact with this chat address, or null. The chat screen's rows ask on
     * the main thread, where Room may not query: the query runs on the I/O dispatcher.
     */
    fun getAvatar(address: String): ByteArray? = runBlocking(Dispatchers.IO) {
        val database = get<DatabaseProvider>().open()
        database.displayContactDao().getAll().asSequence()
            .flatMap { contact -> database.rawContactDao().getByDisplayContactId(contact.id) }
            .filter { row -> row.chatAddress.equals(address, ignoreCase = true) }
            .firstNotNullOfOrNull { row -> database.rawContactDao().getPhoto(row.uid) }
    }

    /** The chat contact with this address as the roster last had it, or null when it is not there. */
    fun findConversation(address: String): ConversationInfo? {
        contentResolver.query(IMProvider.ROSTER_URI, arrayOf("presence", "availability", "status_text"),
            "lync_address = ?", arrayOf(address), null)?.use { c ->
            if (c.moveToFirst()) {
                return ConversationInfo.create(context, c.getInt(0), c.getInt(1), c.getString(2), 0)
            }
        }
        return null
    }

    /** What is known of the chat contact: its roster row, else its presence as unknown. */
    fun getPresence(address: String): ConversationInfo =
        findConversation(address) ?: ConversationInfo.create(context, PresenceState.PRESENCE_UNDEFINED.rank, 0, null, 0)

    /**
     * The roster's entries for a chat address, each named by the contact-book contact with that
     * chat address when there is one, else by the name the roster row keeps.
     */
    fun getRosterEntries(address: String, contacts: List<ContactInfo>): List<RosterEntry> {
        val entries = ArrayList<RosterEntry>()
        contentResolver.query(IMProvider.ROSTER_URI, arrayOf("lync_address", "default_name"), "lync_address = ?",
            arrayOf(address), null)?.use {
            while (it.moveToNext()) {
                val rowAddress = it.getString(0)
                val contactName = contacts.firstOrNull { contact -> contact.chatAddress == rowAddress }?.name
                entries.add(RosterEntry(contactName ?: it.getString(1), rowAddress, null, null, false))
            }
        }
        return entries
    }

    companion object : KoinComponent {
        /** The roster row of a chat address. */
        @JvmStatic
        fun contactUri(address: String): android.net.Uri = IMProvider.rosterContactUri(address)

        /** Removes the messages of the conversation from the chat store. */
        @JvmStatic
        fun deleteConversation(conversationId: String?) {
            if (conversationId == null) return
            get<Context>().contentResolver.delete(IMProvider.conversationUri(conversationId), null, null)
        }
    }

    /** Every entry of the chat roster. */
    fun getRosterEntries(): ArrayList<RosterEntry> {
        val entries = ArrayList<RosterEntry>()
        contentResolver.query(IMProvider.ROSTER_URI, arrayOf("lync_address", "default_name"), null, null, null)?.use {
            while (it.moveToNext()) {
                entries.add(RosterEntry(it.getString(1), it.getString(0), null, null, false))
            }
        }
        return entries
    }
}
