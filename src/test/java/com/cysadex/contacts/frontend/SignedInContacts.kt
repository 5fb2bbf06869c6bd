package com.cysadex.contacts.frontend

import android.os.Looper
import com.cysadex.settings.SignIn
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import max.SyncWorker
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The contact screens' tests' start: the stand-in carrier with an account and its network address
 * book, the user signed in ([SignIn]), and the contacts sync run once as the sync adapter runs it.
 */
class SignedInContacts(vararg contactsJson: String) : AutoCloseable {
    val number = SignIn.NUMBER
    val server = SignIn.start()
    private val worker = Executors.newSingleThreadExecutor()

    init {
        for (json in contactsJson) server.addContact(number, json)
        SignIn.signIn()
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
