package max

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Loads who a conversation's address is: the app's contact whose chat address it is (or, for an
 * SMS conversation, whose number it is), else just the address. The display name and contact id
 * of the result are what the chat screen's title shows and links to.
 */
class ContactLoader(
    context: Context,
    private val imSettings: ImSettings,
    private val address: String
) : AsyncTaskLoader<ContactInfo>(context), KoinComponent {

    override fun onStartLoading() {
        forceLoad()
    }

    override fun loadInBackground(): ContactInfo {
        val database = get<DatabaseProvider>().open()
        val digits = address.substringBefore('@').filter { it.isDigit() }
        val isNumber = digits.isNotEmpty() && address.substringBefore('@').all { it.isDigit() || it == '+' }
        for (contact in database.displayContactDao().getAll()) {
            val rows = database.rawContactDao().getByDisplayContactId(contact.id)
            val matches = rows.any { row ->
                row.chatAddress.equals(address, ignoreCase = true) ||
                    (isNumber && row.phoneNumbers.any { it.filter { c -> c.isDigit() } == digits })
            }
            if (matches) {
                return ContactInfo.from(contact, rows)
            }
        }
        return ContactInfo(address).apply {
            displayName = address
            chatAddress = if (isNumber) null else address
        }
    }
}
