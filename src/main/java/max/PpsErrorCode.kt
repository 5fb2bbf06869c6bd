package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R

/** The ways fetching the SIP provisioning (PPS) can fail. */
enum class PpsErrorCode(private val messageId: Int, private val retryable: Boolean) : SetupDetails {
    /** The token or password was refused; a new token may be fetched. */
    AUTH_REJECTED(R.string.pps_error_auth_rejected, false),

    /** The server failed or is down; a later attempt may succeed. */
    SERVER_ERROR(R.string.pps_error_server, true);

    override fun isRetryable(context: Context): Boolean = retryable

    override fun getDescription(context: Context): String = context.getString(messageId)
}
