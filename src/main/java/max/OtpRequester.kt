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
 * SAS header that the code check (verifyOtp) must send back; any other status is the failure reported.
 */
class OtpRequester(private val commPortal: CommPortalService) {

    interface OtpRequestCallback {
        /** The request's HTTP status (0 when the server could not be reached) and the SAS header. */
        fun onOtpRequestResult(result: Int, sasHeader: String?)
    }

    /** The scope requests started for a screen run in; the screen cancels it when destroyed. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun requestOtp(number: String, callback: OtpRequestCallback) {
        val reply = post("/otp/request", "number=" + URLEncoder.encode(number, "UTF-8"), null)
        callback.onOtpRequestResult(reply.status, reply.sasHeader)
    }

    /**
     * Checks the code the user typed for [number] (POST <CommPortal URL>/otp/verify, with the SAS
     * header of the request that sent it). The server answers 200 with the account's login details
     * (subscriberNumber, password), 403 for a wrong code. Answers the status and the details.
     */
    suspend fun verifyOtp(number: String, code: String, sasHeader: String?): Pair<Int, String?> {
        val reply = post("/otp/verify", "number=" + URLEncoder.encode(number, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8"), sasHeader)
        return reply.status to reply.body
    }

    private class Reply(val status: Int, val sasHeader: String?, val body: String?)

    /** Posts [form] to the server; status 0 when it could not be reached. */
    private suspend fun post(path: String, form: String, sasHeader: String?): Reply = withContext(Dispatchers.IO) {
        try {
            val connection = URL(commPortal.serverUrl() + path).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                sasHeader?.let { connection.setRequestProperty(SAS_HEADER, it) }
                connection.outputStream.use { it.write(form.toByteArray()) }
                val code = connection.responseCode
                Reply(code, connection.getHeaderField(SAS_HEADER),
                    if (code == 200) connection.inputStream.bufferedReader().use { it.readText() } else null)
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            LOG.log("OTP request failed: " + e.message, 5)
            Reply(0, null, null)
        }
    }

    companion object {
        private val LOG = Logger2(OtpRequester::class.java)
        private const val TIMEOUT_MILLIS = 30_000
        const val SAS_HEADER = "X-SAS"
    }
}
