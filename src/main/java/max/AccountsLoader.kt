package max

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.loader.content.AsyncTaskLoader

/**
 * Loads the accounts on the phone (AccountManager), for the contacts display settings.
 */
class AccountsLoader(context: Context) : AsyncTaskLoader<List<Account>>(context) {

    override fun onStartLoading() {
        forceLoad()
    }

    override fun loadInBackground(): List<Account> = AccountManager.get(context).accounts.toList()
}
