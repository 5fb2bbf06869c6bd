package com.cysadex.contacts.frontend

import android.os.Looper
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import max.AppPrefs
import max.LoginService
import max.LoginSession
import max.LoginStatus
import max.SyncWorker
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The contact screens' tests' start: the stand-in carrier with an account and its network address
 * book, the user signed in through the app's login service (the branding's CommPortal address
 * as the CDAP branding leaves it), and the contacts sync run once as the sync adapter runs it.
 */
class SignedInContacts(vararg contactsJson: String) : AutoCloseable {
    val number = "01234567890"
    val server = StubServer()
    private val worker = Executors.newSingleThreadExecutor()

    init {
        server.addAccount(number, "user@example.com", "password1", "1234")
        for (json in contactsJson) server.addContact(number, json)
        AppPrefs.devicePrefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
        val session = LoginSession()
        LoginService(RuntimeEnvironment.getApplication()).loginWithNumber(null, number, "password1", session)
        waitFor { session.status != LoginStatus.STARTED && session.status != LoginStatus.IDLE }
        assertEquals(LoginStatus.SUCCEEDED, session.status)
        sync()
    }

    /** One contacts sync, off the main thread as the sync framework runs it. */
    fun sync() = offMain { runBlocking { GlobalContext.get().get<SyncWorker>().sync() } }

    fun <T> offMain(block: () -> T): T = worker.submit(block).get()

    /** Idles the main looper until the condition holds (work on other threads may post to it). */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    override fun close() {
        worker.shutdown()
        server.close()
    }
}
