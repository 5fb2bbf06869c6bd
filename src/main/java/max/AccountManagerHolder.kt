package max

import android.accounts.AccountManager
import android.content.Context

/**
 * Holds the system AccountManager for screens that list the phone's accounts.
 */
class AccountManagerHolder(context: Context) {
    val accountManager: AccountManager = AccountManager.get(context)
}
