package max

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Someone a chat, SMS, meeting invite or forwarded voicemail goes to: an address (a chat address,
 * or a phone number when sms is set), the name it is shown under when known, the label of the
 * number (Work, Mobile …) and the id of the app's contact when known. Passed between screens in
 * intents and saved state.
 */
class Recipient @JvmOverloads constructor(
    @JvmField val name: String?,
    @JvmField val imAddress: String,
    @JvmField val sms: Boolean,
    @JvmField val contactId: String?,
    @JvmField val label: String? = null
) : Parcelable {

    /** The recipient's id in conversations: its address. */
    val id: String
        get() = imAddress

    fun getIdString(): String = imAddress

    /** The address messages go to. */
    fun address(): String = imAddress

    val address: String
        get() = imAddress

    /** The phone number (or address) to dial or text. */
    val number: String
        get() = imAddress

    /** The name, or the address when there is no name. */
    val displayName: String
        get() = displayText()

    /** The recipient is reached by SMS. */
    val isSms: Boolean
        get() = sms

    fun displayText(): String = if (!name.isNullOrEmpty()) name else imAddress

    /** The id of the app's contact this recipient is, when known. */
    fun contact(): String? = contactId

    /**
     * The id of the app's contact with this address (a phone number of the contact's, compared
     * by digits, or its chat address), or null. Reads the database, so it runs on the IO
     * dispatcher.
     */
    suspend fun lookupContactId(): String? {
        contactId?.let { return it }
        val database = Recipient.get<DatabaseProvider>().open()
        return withContext(Dispatchers.IO) {
            val digits = imAddress.filter { it.isDigit() }
            database.displayContactDao().getAll().firstOrNull { contact ->
                database.rawContactDao().getByDisplayContactId(contact.id).any { row ->
                    if (sms) digits.isNotEmpty() && row.phoneNumbers.any { it.filter { c -> c.isDigit() } == digits }
                    else row.chatAddress.equals(imAddress, ignoreCase = true)
                }
            }?.id
        }
    }

    /** The same address by the same means (chat or SMS), whatever the name. */
    fun isSameRecipient(other: Recipient): Boolean =
        other.sms == sms && (if (sms) other.imAddress.filter { it.isDigit() } == imAddress.filter { it.isDigit() }
            else other.imAddress.equals(imAddress, ignoreCase = true))

    /** The address a contact lookup uses: the number of an SMS recipient, else the chat address. */
    fun lookupAddress(): String = imAddress

    /** An SMS recipient given as a local seven digit number. */
    fun isSevenDigitNumber(): Boolean = sms && imAddress.count { it.isDigit() } == 7 && !imAddress.startsWith("+")

    /**
     * The seven digit number with the area code of the user's own number in front (the user's
     * number is known once signed in); unchanged when that is not known.
     */
    fun toTenDigitNumber(): Recipient {
        val own = (ChatAddressFormatter.salt ?: "").filter { it.isDigit() }.takeLast(10)
        if (own.length < 10) return this
        return Recipient(name, own.take(3) + imAddress.filter { it.isDigit() }, sms, contactId, label)
    }

    override fun toString(): String = "Recipient(" + ChatAddressFormatter.format(imAddress) + (if (sms) ", sms" else "") + ")"

    override fun equals(other: Any?): Boolean =
        other is Recipient && other.imAddress == imAddress && other.sms == sms && other.name == name

    override fun hashCode(): Int = (imAddress.hashCode() * 31 + sms.hashCode()) * 31 + (name?.hashCode() ?: 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imAddress)
        dest.writeInt(if (sms) 1 else 0)
        dest.writeString(contactId)
        dest.writeString(label)
    }

    /** The factories under the name the Java screens use (Recipient.factory). */
    object Factory {
        fun forNumber(name: String?, number: String, label: String?): Recipient = Recipient(name, number, true, null, label)
        fun forAddress(name: String?, address: String): Recipient = Recipient(name, address, false, null)
    }

    companion object : KoinComponent {
        @JvmField
        val factory = Factory

        @JvmField
        val CREATOR = object : Parcelable.Creator<Recipient> {
            override fun createFromParcel(source: Parcel): Recipient =
                Recipient(source.readString(), source.readString() ?: "", source.readInt() != 0, source.readString(), source.readString())

            override fun newArray(size: Int): Array<Recipient?> = arrayOfNulls(size)
        }

        /** A chat recipient. */
        @JvmStatic
        fun fromImAddress(name: String?, address: String): Recipient = Recipient(name, address, false, null)

        @JvmStatic
        fun forJid(name: String?, jid: String): Recipient = fromImAddress(name, jid)

        /** An SMS recipient. */
        @JvmStatic
        fun fromNumber(name: String?, number: String): Recipient = Recipient(name, number, true, null)

        /** An SMS recipient (the number goes through the SMS gateway). */
        fun forSms(name: String?, number: String): Recipient = fromNumber(name, number)

        /** A chat recipient by its chat address. */
        fun forIm(name: String?, address: String): Recipient = fromImAddress(name, address)

        @JvmStatic
        fun fromPhoneNumber(name: String?, number: String): Recipient = fromNumber(name, number)

        @JvmStatic
        fun forSmsNumber(name: String?, number: String): Recipient = fromNumber(name, number)

        /** A number to call or invite, under the name given. */
        @JvmStatic
        fun create(name: String?, number: String): Recipient = fromNumber(name, number)

        /** The addresses of the recipients, in order. */
        @JvmStatic
        fun remoteJids(recipients: Array<Recipient>): Array<String> = Array(recipients.size) { recipients[it].imAddress }

        /** A chat recipient (the recipient lists' rows). */
        fun ofJid(name: String?, jid: String): Recipient = fromImAddress(name, jid)

        /** An SMS recipient at a contact's number. */
        fun ofNumber(name: String?, number: String): Recipient = fromNumber(name, number)

        /** An SMS recipient at a contact's number, [key] being how the contact's numbers name it. */
        fun ofNumberWithKey(name: String?, number: String, key: String): Recipient =
            Recipient(name, number, true, null, key.takeIf { it != number })
    }
}
