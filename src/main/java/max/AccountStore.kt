package max

import android.accounts.Account
import android.accounts.AccountManager

/**
 * Secrets and tokens kept with the app's Android account (type AppPrefs.ACCOUNT_TYPE) through the
 * AccountManager, rather than in preferences: values are the account's user data, so they go when
 * the account is removed. With no account, reads give
 * empty values and writes are dropped.
 */
open class AccountStore(private val accountManager: AccountManager) {

    /** A refresh the user asked for is running (the list's spinner shows until the lists change). */
    @Volatile
    var isRefreshing: Boolean = false

    /** The app's account, null when the user has none (not logged in). */
    fun account(): Account? = accountManager.getAccountsByType(AppPrefs.ACCOUNT_TYPE).firstOrNull()

    /** The value, empty when none is stored (ImAccount's callers take an empty password as none). */
    fun get(key: String): String {
        val account = account() ?: return ""
        return accountManager.getUserData(account, key) ?: ""
    }

    fun put(key: String, value: String?) {
        val account = account()
        if (account == null) {
            log.write("No account, can't store $key", 5)
            return
        }
        accountManager.setUserData(account, key, value)
    }

    fun remove(key: String) {
        put(key, null)
    }

    fun setAuthToken(account: Account, authTokenType: String, token: String?) {
        accountManager.setAuthToken(account, authTokenType, token)
    }

    fun removeAccount(account: Account): Boolean = accountManager.removeAccountExplicitly(account)

    companion object {
        private val log = Logger2(AccountStore::class.java)
    }
}
