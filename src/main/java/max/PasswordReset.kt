/*
 * Asks the server to send a password reset message and reports how it went. The reset screen's
 * Enter key calls the activity, and PasswordResetSender.requestReset does the HTTP request on the
 * IO dispatcher and turns the status code or exception into a ServiceResult. It then hands that
 * result to ResetCallbacks on the main thread, along with the string resources to show.
 * ResetSuccessDialog confirms success and closes the screen, and trackResetFailure records
 * failures in analytics.
 */
package max

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.PasswordResetActivity
import com.cysadex.network.CommPortalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException

/** Why the user's credentials could not be used. */
enum class CredentialErrorType { MISSING_CREDENTIALS, INVALID_CREDENTIALS }

/** Hears how a password reset request went. */
interface ResetCallbacks {
    /**
     * titleId and messageId are string resources that requestReset picks from the result, so the
     * caller only has to show them.
     */
    fun onResetFailed(result: ServiceResult, titleId: Int, messageId: Int)
    fun onResetSucceeded()
}

/** Reports a failed password reset request with its result. */
fun trackResetFailure(events: Analytics2, result: ServiceResult) =
    events.track("User - Account - Request password reset", mapOf("Result" to result.label))

/**
 * Asks the CommPortal server to send the subscriber (by number or email address) a password
 * reset message.
 */
class PasswordResetSender {

    // Suspends through two context switches. Each call ends in exactly one callback, unless an
    // exception that is not an IOException escapes the IO block.
    suspend fun requestReset(user: String, callbacks: ResetCallbacks) {
        val result: ServiceResult = withContext(Dispatchers.IO) {
            try {
                val base = AppPrefs.devicePrefs.getString(CommPortalService.ACCESS_URL_KEY, null)
                    ?: return@withContext ServiceResult.ServerProblemResult
                // Trimming stops a base that ends in "/" from producing a double slash before
                // passwordreset.
                val connection = URL(base.trimEnd('/') + "/passwordreset").openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.readTimeout = TIMEOUT_MILLIS
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use {
                        // The user name is form-encoded so that characters such as "+" and "@" in
                        // an email address survive: "a+b@x" is sent as "a%2Bb%40x".
                        it.write(("username=" + URLEncoder.encode(user, "UTF-8")).toByteArray())
                    }
                    // Reading responseCode sends the request and waits for the status, bounded by
                    // the read timeout.
                    val code = connection.responseCode
                    when {
                        code in 200..299 -> ServiceResult.SuccessResult
                        // Both 401 and 404 mean the user is unknown. Any other status outside 2xx,
                        // such as 500, becomes ServerErrorResult.
                        code == 401 || code == 404 -> ServiceResult.ErrorResult(CredentialErrorType.INVALID_CREDENTIALS)
                        else -> ServiceResult.ServerErrorResult
                    }
                } finally {
                    // Runs even when reading the response throws, so the connection is always
                    // released.
                    connection.disconnect()
                }
            } catch (e: UnknownHostException) {
                // UnknownHostException is a subclass of IOException, so it has to be caught first
                // to be reported separately.
                ServiceResult.UnknownHostResult
            } catch (e: IOException) {
                LOG.log("Password reset request failed: ${e.message}", 5)
                ServiceResult.NetworkErrorResult
            }
        }
        withContext(Dispatchers.Main) {
            if (result == ServiceResult.SuccessResult) {
                callbacks.onResetSucceeded()
            } else {
                val messageId = when (result) {
                    is ServiceResult.ErrorResult -> R.string.reset_password_via_email_unknown_user_message
                    // Both connectivity failures share the network message. ServerProblemResult
                    // and ServerErrorResult fall to the server message.
                    ServiceResult.NetworkErrorResult, ServiceResult.UnknownHostResult -> R.string.reset_password_via_email_network_message
                    else -> R.string.reset_password_via_email_server_message
                }
                callbacks.onResetFailed(result, R.string.reset_password_via_email_failed_title, messageId)
            }
        }
    }

    companion object {
        /**
         * Applies to both connecting and reading, so a stalled request can take about a minute
         * before it fails.
         */
        private const val TIMEOUT_MILLIS = 30_000
        private val LOG = Logger2(PasswordResetSender::class.java)
    }
}

/** The enter key in the reset screen's entry box sends the request. */
class EnterKeyListener(private val activity: PasswordResetActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-up Enter sends, so one press makes one request. Other keys return false and are
        // not consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            return activity.requestPasswordReset()
        }
        return false
    }
}

/** Tells the user the reset message is on its way; OK closes the reset screen. */
class ResetSuccessDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class's dialog is discarded; the AlertDialog built below is the one shown.
        super.onCreateDialog(savedInstanceState)
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.reset_password_via_email_success_title)
            .setMessage(R.string.reset_password_via_email_success_message)
            .setPositiveButton(R.string.global_OK) { _, _ -> activity?.finish() }
            .create()
    }
}
