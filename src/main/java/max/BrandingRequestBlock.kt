package max

import com.cysadex.cp.SonicNet_724.R
import com.cysadex.network.ServerResponseException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.IOException

/**
 * The HTTP step of a CDAP task: GETs the task's request name under the CDAP server's address (the
 * setting, else the build's cdap_server_url) through the task's client, and returns the body.
 * Blocks; the task runs it on its IO dispatcher.
 */
class BrandingRequestBlock(private val task: BaseTask) {

    @Throws(IOException::class)
    fun run(): Any {
        val base = task.prefs.getSharedPreferences().getString(CdapStore.SERVER_URL_KEY, null)?.takeIf { it.isNotBlank() }
            ?: task.context.getString(R.string.cdap_server_url).takeIf { it.isNotBlank() }
            ?: throw IOException("No CDAP server address in the settings")
        val request = Request.Builder()
            .url((base.trimEnd('/') + "/" + task.getRequestName()).toHttpUrl())
            .header("User-Agent", USER_AGENT)
            .get()
            .build()
        task.serviceCoordinator.execute(request).use { response ->
            val body = response.body?.string() ?: ""
            if (!response.isSuccessful) throw ServerResponseException(response.code, body)
            return body
        }
    }

    companion object {
        const val USER_AGENT = "CommPortal Communicator"
    }
}
