package max

import android.content.Context
import android.os.Parcelable
import org.koin.core.component.get

/**
 * The IM settings (ImSettings) under the name most callers resolve from Koin, with the checks the
 * start-up and boot code make: whether the XMPP service should run, and starting it.
 */
class ImHelper(context: Context) : ImSettings(context) {

    private val appContext: Context = context.applicationContext ?: context

    /** The user is signed in to IM (see isSignedInForIm). */
    fun isSignedIn(shouldLogReason: Boolean): Boolean = isSignedInForIm(shouldLogReason)

    /** The XMPP service runs while the user should be signed in to IM. */
    fun isXmppServiceEnabled(): Boolean = isSignedInForIm(false)

    /** At start-up or boot: logs in to IM if the user should be signed in. */
    fun startXmppServiceAtStartup(context: Context) {
        startImLogin(context)
    }

    /** IM is enabled for the account (see determineImEnabled); shouldLog is kept by callers for their own logs. */
    @JvmOverloads
    fun isImEnabled(@Suppress("UNUSED_PARAMETER") shouldLog: Boolean = false): Boolean = determineImEnabled()

    /** SMS can be sent from the chat screens (integrated SMS). */
    fun isSmsEnabled(): Boolean = isIntegratedSmsEnabled()

    /**
     * The recipients of a group conversation, as the intent carries them. connectASAP signs in to
     * IM straight away (the screen is being recreated and the group must be reachable).
     */
    fun groupRecipients(connectASAP: Boolean, recipients: List<Parcelable>?): Array<Recipient> {
        if (connectASAP) {
            startImLogin(appContext)
        }
        return recipients.orEmpty().filterIsInstance<Recipient>().toTypedArray()
    }

    /** The app's contact with this id, or null. Reads the database: call off the main thread. */
    fun findContact(contactId: String?): ContactInfo? {
        if (contactId == null) {
            return null
        }
        val database = get<DatabaseProvider>().open()
        return database.displayContactDao().get(contactId)?.let {
            ContactInfo.from(it, database.rawContactDao().getByDisplayContactId(it.id))
        }
    }

    /** The recipients a chat address stands for: the address itself, over IM. */
    fun recipientsForJid(jid: String): Array<Recipient> = arrayOf(Recipient.forJid(null, jid))

    /** Chat is not offered: IM is off for the account. */
    fun isChatRestricted(): Boolean = !isImEnabled()

    /** SMS and IM go through one messaging service (the lists then offer chat or SMS by contact). */
    fun isUnifiedMessaging(): Boolean = isSmsAndImAvailable()
    /** The name shown for an address: its contact's name, else the address itself. */
    fun getDisplayName(address: String?): String {
        if (address.isNullOrEmpty()) {
            return ""
        }
        return resolveDisplayName(address) ?: address
    }

    /** The addresses a conversation's messages go to (a group chat's participants, else the one address). */
    fun getRecipients(address: String?): Array<String> =
        if (address.isNullOrEmpty()) emptyArray() else expandRecipients(address)

    /** The conversation of a group chat id: its joined room on the current chat connection, or null. */
    fun getConversation(conversationId: String?): org.jivesoftware.smackx.muc.MultiUserChat? =
        GroupChatManager.current?.get(conversationId)
}

/** IM is enabled for the account, for callers holding the settings as ImSettings (AppService). */
fun ImSettings.isImEnabled(): Boolean = determineImEnabled()
