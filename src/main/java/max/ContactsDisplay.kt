package max

import android.accounts.Account
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences

/**
 * Which phone-book accounts' contacts the app shows, and the contacts display options, kept in
 * shared preferences. Until the user has chosen for the selected account (first run), the app's
 * own account type is the one shown by default.
 */
class ContactsDisplay(private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The account types whose contacts are shown, as stored. */
    val visibleAccountTypes: Array<String>
        get() = (prefs.getStringSet(KEY_VISIBLE_TYPES, null) ?: emptySet()).toTypedArray()

    /** The account types currently chosen to be shown. */
    fun selectedAccounts(): Array<String> = visibleAccountTypes

    /** The name of the app's account whose choices these are ("" when there is none). */
    val selectedAccountName: String
        get() = Settings(context).accountName()

    /** The display options (only_show_contacts_with_numbers …) as stored. */
    val values: ContentValues
        get() = ContentValues().apply {
            put(KEY_ONLY_WITH_NUMBERS, if (prefs.getBoolean(KEY_ONLY_WITH_NUMBERS, false)) 1 else 0)
        }

    /** The display options as stored, or null before any were stored. */
    fun displayOptions(): ContentValues? = if (prefs.contains(KEY_ONLY_WITH_NUMBERS)) values else null

    /** Stores the display options given (only_show_contacts_with_numbers as 1/0 or a boolean). */
    fun update(values: ContentValues) {
        if (values.containsKey(KEY_ONLY_WITH_NUMBERS)) {
            prefs.edit().putBoolean(KEY_ONLY_WITH_NUMBERS, DbHelper.getBoolean(values, KEY_ONLY_WITH_NUMBERS)).apply()
        }
    }

    fun isAccountVisible(account: Account): Boolean = visibleAccountTypes.contains(account.type)

    /**
     * Shows or hides the account type's contacts. The settings screen's first visit makes every
     * account visible this way, so it doesn't end the first run (the screen's own flag does).
     */
    fun setAccountVisible(account: Account, visible: Boolean) {
        val types = visibleAccountTypes.toMutableSet()
        if (visible) types.add(account.type) else types.remove(account.type)
        prefs.edit()
            .putStringSet(KEY_VISIBLE_TYPES, types)
            .apply()
    }

    /** True until a choice has been stored for this account name. */
    fun isFirstRunFor(accountName: String): Boolean = prefs.getString(KEY_CHOSEN_FOR, null) != accountName

    /** Whether a visible account shows all its contacts (the default) rather than none. */
    fun showAllByDefault(): Boolean = prefs.getBoolean(KEY_SHOW_ALL, true)

    /** Whether the phone book's contacts of the account type are shown: all are until the user chooses. */
    fun isAccountTypeShown(type: String): Boolean = !prefs.contains(KEY_VISIBLE_TYPES) || type in visibleAccountTypes

    /** The app's own account is shown unless the user hides it. */
    fun isAccountVisibleByDefault(account: Account): Boolean = AppPrefs.getPhoneAccountType() == account.type

    companion object {
        const val PREFS = "contacts_display"
        const val KEY_VISIBLE_TYPES = "visible_account_types"
        const val KEY_CHOSEN_FOR = "chosen_for_account"
        const val KEY_SHOW_ALL = "show_all_by_default"
        const val KEY_ONLY_WITH_NUMBERS = "only_show_contacts_with_numbers"
    }
}
