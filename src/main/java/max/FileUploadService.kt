/*
 * Posts a file's raw bytes to the given URL as an octet-stream request and suspends until the
 * server replies. The blocking execute call runs on the I/O dispatcher, and the method returns
 * normally only on a success status.
 */
package max

import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request

/**
 * A service to upload files to the server
 */
class FileUploadService(private val httpClient: ServiceCoordinator,
                        private val dispatchers: AccountRepository) {

    /**
     * Uploads a file. Suspends until completed.
     *
     * @throws IOException when upload fails
     */
    suspend fun upload(url: HttpUrl, file: File) {
        val request = Request.Builder()
                .header("Connection", "Keep-Alive")
                .header("User-Agent", "CommPortal Communicator")
                .url(url)
                .method("POST", FileRequestBody(MEDIA_TYPE, file))
                .build()

        val response = withContext(dispatchers.ioDispatcher) {
            httpClient.execute(request)
        }

        // Closes the response even when the status check throws; any non-success code becomes an
        // IOException carrying the code and message.
        response.use {
            if (!it.isSuccessful) {
                throw IOException("Unsuccessful upload ${it.code}, ${it.message}")
            }
        }
    }

    companion object {
        val MEDIA_TYPE = "application/octet-stream".toMediaType()
    }
}
