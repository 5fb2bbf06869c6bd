package max

import android.accounts.AccountManager
import org.koin.core.context.GlobalContext

/** The app's mailboxes: the kinds of mailbox a logout may remove, and removing one. */
class MailboxManager {

    enum class Type {
        UNKNOWN_MAILBOX
    }

    /**
     * Removes the mailbox of [number] from the mailbox database and, with [removeAccount], the
     * app's account of that number from the phone.
     */
    fun removeMailbox(number: String?, removeAccount: Boolean, type: Type) {
        log.write("Remove mailbox $type", 4)
        if (number == null) {
            return
        }
        val accounts = GlobalContext.get().get<AccountsManager>()
        accounts.database().getDatabase().delete("mailboxes", "number=?", arrayOf(number))
        if (removeAccount) {
            val accountManager = AccountManager.get(accounts.context)
            accountManager.getAccountsByType(AppPrefs.ACCOUNT_TYPE).filter { it.name == number }.forEach {
                accountManager.removeAccountExplicitly(it)
            }
        }
        accounts.refresh()
    }

    companion object {
        private val log = Logger2(MailboxManager::class.java)
    }
}
