package max

import com.cysadex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
    fun fileIsPostedAndTheServerHoldsIt() {
        val bytes = ByteArray(100_000) { (it % 251).toByte() }
        val file = folder.newFile("report.zip").apply { writeBytes(bytes) }

        runBlocking {
            FileUploadService(ServiceCoordinator(), AppDispatchers()).upload((server.uploadUrl() + "/report.zip").toHttpUrl(), file)
        }

        assertArrayEquals(bytes, server.upload("report.zip"))
        assertEquals("POST /upload/report.zip", server.requests().last())
    }

    @Test
    fun errorStatusFailsTheUpload() {
        val file = folder.newFile("report.zip").apply { writeText("log") }
        try {
            runBlocking {
                FileUploadService(ServiceCoordinator(), AppDispatchers()).upload((server.url() + "/nowhere").toHttpUrl(), file)
            }
            fail("expected the upload to fail")
        } catch (e: IOException) {
            assertTrue(e.message!!.startsWith("Unsuccessful upload 404"))
        }
    }
}
