package max

import android.content.ContentValues
import android.database.DatabaseUtils
import org.koin.core.context.GlobalContext

/**
 * The signed-in user's details as the app's components read them. For now: the CommPortal
 * username, kept in the user store under cp_username (written at CommPortal login), and the
 * current mailbox (the mailboxes row of the mailbox database).
 */
open class CallScreenModel {

    /** The username the user logged in with, null before login. */
    open fun getUsername(): String? = AppPrefs.getString(USERNAME_KEY, true)?.takeIf { it.isNotEmpty() }

    /** The current mailbox's row (_id, number, host, curr_host, cust), null when there is none. */
    open fun getCurrentMailbox(): ContentValues? {
        val db = GlobalContext.get().get<AccountsManager>().database().getDatabase()
        db.query("mailboxes", null, null, null, null, null, "_id", "1").use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, values)
            return values
        }
    }

    /** The signed-in account's values: its current mailbox row. */
    open fun getAccountValues(): ContentValues? = getCurrentMailbox()

    /** The account's do-not-disturb status as last stored; StatusException when none is known yet. */
    open fun getAccountStatus(): AccountStatus {
        if (!AppPrefs.contains(DND_KEY)) {
            throw StatusException("Account status not known yet")
        }
        return AccountStatus(AppPrefs.getBoolean(DND_KEY, false))
    }

    class AccountStatus(private val dnd: Boolean) {
        fun isDnd(): Boolean = dnd
    }

    @Volatile
    private var cachedMailbox: ContentValues? = null

    /** Reads the account's current mailbox again (always when forced, else only if not read yet). */
    open suspend fun refresh(force: Boolean) {
        if (force || cachedMailbox == null) {
            cachedMailbox = getCurrentMailbox()
        }
    }

    /** A crash of the previous process was found at start-up: it is logged and reported. */
    open fun onCrashDetected() {
        log.write("Crash detected in the previous run", 5)
        GlobalContext.get().get<Analytics2>().track("Crash detected")
    }

    companion object {
        const val USERNAME_KEY = "cp_username"
        const val DND_KEY = "com.cysadex.cp.SonicNet_724.DndEnabled"

        private val log = Logger2(CallScreenModel::class.java)
    }
}
