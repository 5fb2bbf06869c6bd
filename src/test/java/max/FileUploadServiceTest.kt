/*
 * Checks that an upload fails with an IOException when the server answers with an error status.
 * Each test gets a fresh StubServer that is closed afterwards, and the file to send is made in a
 * JUnit temporary folder.
 */
package max

import com.cysadex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.IOException

class FileUploadServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun errorStatusFailsTheUpload() {
        val file = folder.newFile("report.zip").apply { writeText("log") }
        try {
            runBlocking {
                // No resource is set up at this path, and the assertion below expects the
                // exception message to carry a 404 status.
                FileUploadService(ServiceCoordinator(), AppDispatchers()).upload((server.url() + "/nowhere").toHttpUrl(), file)
            }
            // fail throws an AssertionError, which is not an IOException, so the catch below
            // cannot swallow it.
            fail("expected the upload to fail")
        } catch (e: IOException) {
            assertTrue(e.message!!.startsWith("Unsuccessful upload 404"))
        }
    }
}
