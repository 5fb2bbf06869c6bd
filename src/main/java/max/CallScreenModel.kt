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

    /** A crash of the previous process was found at start-up: it is logged and reported. */
    open fun onCrashDetected() {
        log.write("Crash detected in the previous run", 5)
        GlobalContext.get().get<Analytics2>().track("Crash detected")
    }

    companion object {
        const val USERNAME_KEY = "cp_username"

        private val log = Logger2(CallScreenModel::class.java)
    }
}
