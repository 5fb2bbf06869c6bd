package max

import android.content.ContentValues
import android.database.DatabaseUtils
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.network.CommPortalService
import com.cysadex.network.ServerResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.io.IOException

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

    /**
     * The account's do-not-disturb status: the call manager profile last read from the server (as
     * CallManagerClient stores it); StatusException when none is known yet.
     */
    open fun getAccountStatus(): AccountStatus {
        val profile = GlobalContext.get().get<ProfileSettings>().getString("key.profile")
            ?: throw StatusException("Account status not known yet")
        return AccountStatus(EcmMode.fromName(profile) == EcmMode.DND)
    }

    class AccountStatus(private val dnd: Boolean) {
        fun isDnd(): Boolean = dnd
    }

    @Volatile
    private var cachedMailbox: ContentValues? = null

    /**
     * Reads the account's current mailbox again (always when forced, else only if not read yet),
     * and, for an account with the call manager, its profile from the server (the status icon's DND).
     */
    open suspend fun refresh(force: Boolean) {
        if (force || cachedMailbox == null) {
            cachedMailbox = getCurrentMailbox()
        }
        if (GlobalContext.get().get<FeatureService>().isDndStatusEnabled()) GlobalContext.get().get<CallManagerClient>().refresh()
    }

    /** A crash of the previous process was found at start-up: it is logged and reported. */
    open fun onCrashDetected() {
        log.write("Crash detected in the previous run", 5)
        GlobalContext.get().get<Analytics2>().track("Crash detected")
    }

    /**
     * Changes the CommPortal password from [oldPassword] to [newPassword]: the new one is checked
     * against the carrier's rules, then sent in the signed-in session (or one logged in with the old
     * one), the old one with it for the server to check. The
     * [listener] hears the outcome on the main thread.
     */
    open fun changePassword(oldPassword: String, newPassword: String, listener: PasswordChange.PasswordChangeListener) {
        val context = GlobalContext.get().get<android.content.Context>()
        val settings = PasswordSettings()
        CoroutineScope(Dispatchers.IO).launch {
            var error: String? = null
            var reason: ServiceResult = ServiceResult.SuccessResult
            try {
                val change = PasswordChange(context, settings)
                change.validateAndSetPassword(oldPassword, newPassword, false)
                // The signed-in session, so that the server checks the current password itself.
                val service = GlobalContext.get().get<CommPortalService>()
                val cookie = service.cookie ?: try {
                    service.login(getUsername() ?: throw IOException("No CommPortal username stored"), oldPassword)
                } catch (e: ServerResponseException) {
                    // No session (a new process): the typed password logs in, and a refusal says it isn't the current one.
                    if (e.code != 401) throw e
                    throw ServiceResultException(context.getString(R.string.ERROR_CHANGE_PASSWORD_INCONSISTENTOLD),
                        ServiceResult.ErrorResult(PasswordError.INCORRECT_OLD_PASSWORD))
                }
                val refusal = service.changePassword(cookie, change.getBody(), change.getVersion())
                if (refusal != null) {
                    error = PasswordChange.COMPANION.getErrorMessage(context, refusal, settings)
                        .ifEmpty { context.getString(R.string.ERROR_SERVER_ERROR) }
                    reason = PasswordChange.lastError
                } else {
                    keepNewPassword(context, newPassword)
                }
            } catch (e: ServerResponseException) {
                error = context.getString(R.string.ERROR_SERVER_ERROR)
                reason = ServiceResult.ServerErrorResult
            } catch (e: IOException) {
                error = context.getString(R.string.ERROR_SERVER_UNAVAILABLE_ERROR)
                reason = ServiceResult.NetworkErrorResult
            } catch (e: Exception) {
                // The rule checks throw with the message to show.
                error = e.message ?: context.getString(R.string.ERROR_SERVER_ERROR)
                reason = (e as? ServiceResultException)?.result ?: PasswordChange.lastError
            }
            withContext(Dispatchers.Main) {
                if (error == null) listener.onPasswordChanged() else listener.onPasswordChangeFailed(error!!, reason)
            }
        }
    }

    /** The mailbox row added last (the highest _id), null when there is none. */
    open fun getLastAddingMailbox(): ContentValues? {
        val db = GlobalContext.get().get<AccountsManager>().database().getDatabase()
        db.query("mailboxes", null, null, null, null, null, "_id DESC", "1").use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, values)
            return values
        }
    }

    companion object {
        const val USERNAME_KEY = "cp_username"
        const val DND_KEY = "com.cysadex.cp.SonicNet_724.DndEnabled"

        private val log = Logger2(CallScreenModel::class.java)

        /**
         * After a password change, later logins read the new password: the messages sync the account's,
         * the login screen and the chat sign-in the stored CommPortal password (kept only where one is stored).
         */
        fun keepNewPassword(context: android.content.Context, newPassword: String) {
            val accounts = android.accounts.AccountManager.get(context)
            accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).forEach { accounts.setPassword(it, newPassword) }
            val credentials = GlobalContext.get().get<CredentialStore>()
            if (credentials.current() != null) credentials.put(CredentialStore.PASSWORD_KEY, newPassword)
        }
    }
}
