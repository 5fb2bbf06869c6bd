package max

import android.accounts.AccountManager
import android.content.Context
import com.cysadex.cp.SonicNet_724.R

/**
 * The contacts sync's own settings: the account the app's contacts are kept under in the phone
 * book, and whether the phone book copies must be checked again before the next save (after the
 * native sync is turned on, or the account changed).
 */
class Settings(private val context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The account type of the app's accounts and of its contacts in the phone book. */
    val accountType: String
        get() = context.getString(R.string.account_type)

    /** The name of the app's account on this phone, or "" when there is none. */
    fun accountName(): String =
        AccountManager.get(context).getAccountsByType(accountType).firstOrNull()?.name ?: ""

    fun needsRefresh(): Boolean = prefs.getBoolean(KEY_NEEDS_REFRESH, false)

    fun setNeedsRefresh(needed: Boolean) {
        prefs.edit().putBoolean(KEY_NEEDS_REFRESH, needed).apply()
    }

    companion object {
        const val PREFS = "contacts_sync"
        const val KEY_NEEDS_REFRESH = "native_contacts_need_refresh"
    }
}
