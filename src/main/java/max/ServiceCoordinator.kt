package max

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client for its plain requests (CDAP, file upload): one OkHttpClient, calls that
 * block (run them on an IO dispatcher).
 */
open class ServiceCoordinator @JvmOverloads constructor(
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
) {
    /** Sends the request and returns the response; the caller closes it. */
    @Throws(IOException::class)
    open fun execute(request: Request): Response = client.newCall(request).execute()
}
