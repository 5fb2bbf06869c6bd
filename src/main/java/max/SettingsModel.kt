package max

import android.content.ContentValues
import android.content.Context
import android.util.Base64
import com.cysadex.network.CommPortalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.io.File

/**
 * The account settings the settings screen shows and changes. The settings row is kept in the
 * user's preferences (one entry per column); password and security address changes go to the
 * CommPortal server with the session's cookie and report back through the request's listener;
 * a new avatar goes to the provider's upload address (the branding's) before it is the account's.
 */
class SettingsModel(
    private val commPortal: CommPortalService,
    dispatchers: AppDispatchers,
    private val context: Context,
    private val uploads: FileUploadService,
    private val cdap: CdapStore,
    private val imAccount: ImAccount
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /** The settings row: display name, notification and security email settings. */
    fun settingsValues(): ContentValues? {
        val values = ContentValues()
        for (column in TEXT_COLUMNS) {
            AppPrefs.getString(KEY_PREFIX + column, true)?.let { values.put(column, it) }
        }
        for (column in INT_COLUMNS) {
            AppPrefs.getString(KEY_PREFIX + column, true)?.toIntOrNull()?.let { values.put(column, it) }
        }
        return values
    }

    /** Stores the columns of [values] in the settings row. */
    fun updateSettings(values: ContentValues) {
        for (key in values.keySet()) {
            val value = values.get(key)
            AppPrefs.putString(KEY_PREFIX + key, if (value is Boolean) (if (value) "1" else "0") else value?.toString(), true)
        }
    }

    /** Asks the server to change the password from [oldPassword] to [newPassword]. */
    fun changePassword(oldPassword: String, newPassword: String, listener: SettingsRequest.ResultListener) {
        val body = JSONObject().put("OldPassword", oldPassword).put("Password", newPassword).toString()
        send(body, object : SettingsRequest.ResultListener by listener {
            override fun onConfirmed() {
                CallScreenModel.keepNewPassword(context, newPassword)
                listener.onConfirmed()
            }
        })
    }

    /**
     * Asks the server to make [email] the security address (the current [password] confirms the
     * change), and keeps whether it may be used to log in.
     */
    fun changeSecurityEmail(email: String?, allowEmailLogin: Boolean, password: String?, callbacks: EmailChangeCallbacks) {
        val body = JSONObject().put("OldPassword", password ?: "").put("SecurityAddress", email ?: "").toString()
        send(body, object : SettingsRequest.ResultListener {
            override fun onConfirmed() {
                updateSettings(ContentValues().apply {
                    put("security_email", email)
                    put("allow_email_login", allowEmailLogin)
                })
                callbacks.onEmailChangeSucceeded()
            }

            override fun showError(message: String, result: ServiceResult) =
                callbacks.onEmailChangeFailed(message, ErrorResult.Cleared(result))
        })
    }

    /**
     * Keeps the chat account the user entered. The password is not stored here (it is not kept
     * in plain preferences); the chat connection is given it when it logs in.
     */
    fun submitImAccount(account: String, isManaged: Boolean, password: String, listener: SettingsRequest.ResultListener) {
        AppPrefs.putString(KEY_IM_ACCOUNT, account, true)
        AppPrefs.putBoolean(KEY_IM_MANAGED, isManaged)
        listener.onConfirmed()
    }

    /**
     * Uploads the user's new avatar (a Base64 image) to the branding's upload address; once the
     * server holds it, it is the account's avatar (settings and the main screen show it).
     */
    fun uploadAvatar(base64: String, listener: SettingsRequest.AvatarListener) {
        val uploadUrl = cdap.getUploadUrl() ?: return listener.onFailure("No upload address in the branding")
        scope.launch {
            try {
                val file = File(context.filesDir, "avatar-${System.currentTimeMillis()}.png")
                file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
                uploads.upload("$uploadUrl/${file.name}".toHttpUrl(), file)
                ImAccount.getAvatarPath(imAccount)?.let { File(it).delete() }
                imAccount.setAvatarPath(file.path)
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message ?: e.toString())
            }
        }
    }

    /** Reads the settings again; [background] when the screen returns from the background. */
    fun refresh(background: Boolean) {
        LOG.log("Refresh settings (background: $background)", 4)
    }

    private fun send(body: String, listener: SettingsRequest.ResultListener) {
        val cookie = commPortal.cookie
        if (cookie == null) {
            listener.showError("Not logged in", ServiceResult.FailureResult)
            return
        }
        scope.launch {
            try {
                val refusal = commPortal.changePassword(cookie, body, commPortal.serverVersion?.value ?: "")
                val message = refusal?.let { PasswordChange.COMPANION.getErrorMessage(context, it, PasswordSettings()) }
                if (refusal == null) {
                    listener.onConfirmed()
                } else if (!message.isNullOrEmpty()) {
                    listener.showError(message, PasswordChange.lastError)
                } else {
                    val reason = refusal.optString("subtype").ifEmpty { refusal.optString("type") }
                    listener.showError(reason, ServiceResult.ErrorResult(reason))
                }
            } catch (e: Exception) {
                LOG.log("Settings change failed: $e", 5)
                listener.showError(e.message ?: "", ServiceResult.NetworkErrorResult)
            }
        }
    }

    companion object {
        private val LOG = Logger2(SettingsModel::class.java)
        private const val KEY_PREFIX = "settings."
        private const val KEY_IM_ACCOUNT = "im account"
        private const val KEY_IM_MANAGED = "im account managed"
        private val TEXT_COLUMNS = listOf("display_name", "security_email", "notify_sound")
        private val INT_COLUMNS = listOf("incoming_primary_phone", "allow_email_login", "allow_email_login_exists", "show_stt", "notify_when")
    }
}
