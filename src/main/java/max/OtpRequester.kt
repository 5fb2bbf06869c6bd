package max

import com.cysadex.network.CommPortalService
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Asks the service provider's server to send a one-time validation code by SMS to a number
 * (POST <CommPortal URL>/otp/request, number=<E.164 without "+">). The server answers 200 with the
 * SAS header that the code check must send back; any other status is the failure reported.
 */
class OtpRequester(private val commPortal: CommPortalService) {

    interface OtpRequestCallback {
        /** The request's HTTP status (0 when the server could not be reached) and the SAS header. */
        fun onOtpRequestResult(result: Int, sasHeader: String?)
    }

    /** The scope requests started for a screen run in; the screen cancels it when destroyed. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun requestOtp(number: String, callback: OtpRequestCallback) {
        var sasHeader: String? = null
        val status = withContext(Dispatchers.IO) {
            try {
                val connection = URL(commPortal.serverUrl() + "/otp/request").openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.readTimeout = TIMEOUT_MILLIS
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(("number=" + URLEncoder.encode(number, "UTF-8")).toByteArray()) }
                    val code = connection.responseCode
                    sasHeader = connection.getHeaderField(SAS_HEADER)
                    code
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                LOG.log("OTP request failed: " + e.message, 5)
                0
            }
        }
        callback.onOtpRequestResult(status, sasHeader)
    }

    companion object {
        private val LOG = Logger2(OtpRequester::class.java)
        private const val TIMEOUT_MILLIS = 30_000
        const val SAS_HEADER = "X-SAS"
    }
}
