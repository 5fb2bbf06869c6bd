package max

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The replies to a message of the mailbox lists: who sent it (the contact of its number), and
 * answering by chat, SMS or email.
 */
class MessagesHelper(val context: Context) : KoinComponent {

    val chatLauncher: ChatSender = ChatSender()

    val telephonyHelper: AnalyticsClient
        get() = get()

    private val imSettings: ImSettings
        get() = getKoin().getOrNull<ImSettings>() ?: ImSettings(context)

    /** SMS can be sent from the app. */
    val isSmsAvailable: Boolean
        get() = imSettings.isIntegratedSmsEnabled()

    /** The sender of the row has a chat address and chat is on. */
    fun isImAvailable(cursor: Cursor): Boolean =
        imSettings.determineImEnabled() && !getContactInfo(cursor).chatAddress.isNullOrEmpty()

    /** A number that can be answered (by email with the number, or SMS): a shown, non-empty one. */
    fun canReplyTo(number: String?): Boolean = !number.isNullOrBlank() && number.any { it.isDigit() }

    /** The sender of the message at the cursor's row: name and number, and its contact when there is one. */
    fun getContactInfo(cursor: Cursor): ContactInfo {
        val number = cursor.getString(CursorColumns.NUMBER_COLUMN)
        val info = ContactInfo(cursor.getString(CursorColumns.NAME_COLUMN) ?: "", number)
        info.address = number
        if (!number.isNullOrBlank()) {
            val key = ContactMatcher(context).findContact(number)
            info.contactId = key
            info.contactKey = key
            if (key != null) info.chatAddress = chatAddressOf(key)
        }
        return info
    }

    /** Answers the sender: by SMS when [useSms], else by email; [allowChat] lets SMS go through chat. */
    fun reply(number: String?, id: Int, params: MutableMap<String, Any?>, useSms: Boolean, allowChat: Boolean, screenOp: CallerType?) {
        if (number.isNullOrBlank()) return
        val intent = if (useSms && allowChat && isSmsAvailable) {
            params["Reply or forward with"] = "SMS"
            Intent(context, com.cysadex.im.frontend.conversation.IMActivity::class.java)
                .putExtra("sms_number_for_picker", number)
        } else if (useSms) {
            params["Reply or forward with"] = "SMS"
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))
        } else {
            params["Reply or forward with"] = "Email"
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
                .putExtra(Intent.EXTRA_SUBJECT, number)
        }
        params["Screen"] = (screenOp ?: CallerType.VOICEMAIL_LIST).label
        LOG.log("Reply to message $id", 4)
        Analytics2.track(get(), "VM replied", params)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            LOG.log("No app to reply with: $e", 5)
        }
    }

    private fun chatAddressOf(lookupKey: String): String? = try {
        context.contentResolver.query(
            android.provider.ContactsContract.Data.CONTENT_URI,
            arrayOf(android.provider.ContactsContract.CommonDataKinds.Im.DATA),
            "${android.provider.ContactsContract.Data.LOOKUP_KEY}=? AND ${android.provider.ContactsContract.Data.MIMETYPE}=?",
            arrayOf(lookupKey, android.provider.ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE),
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    } catch (e: RuntimeException) {
        null
    }

    companion object {
        @JvmField val LOG = Logger2(MessagesHelper::class.java)
    }
}
