package max

import android.content.Context

/** Maps contacts to the addresses and labels the app shows for them. */
class ContactAddressMapper(private val context: Context) {

    companion object {
        /** Java callers reach the helpers as ContactAddressMapper.INSTANCE. */
        @JvmField
        val INSTANCE = Companion

        /** A contact's initials for its avatar ("Ada Lovelace" → "AL"). */
        @JvmStatic
        fun initials(name: String?): String = ContactNameFormatter.format(name)

        fun getInitials(name: String?): String = initials(name)
    }
}
