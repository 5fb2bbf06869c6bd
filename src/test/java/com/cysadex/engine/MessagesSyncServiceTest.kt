package com.cysadex.engine

import android.accounts.Account
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.runRequestedSync
import com.cysadex.testing.signIn
import com.cysadex.testing.tapTab
import max.AppPrefs
import max.MessageStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The phone tab's voicemail page asks Android to sync the mailbox; the framework's sync,
 * through MessagesSyncService's adapter, brings the server's voicemail and fax in.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesSyncServiceTest {
    private val number = SignIn.NUMBER
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = StubServer()

    @After
    fun close() = server.close()

    @Test
    fun openingThePhoneTabHasAndroidSyncTheServersMessagesIn() {
        server.addAccount(number, "user@example.com", SignIn.PASSWORD, "1234")
        server.putObject(number, "ClassOfService", """{"isContactsTabAllowed":true,"isVoipAllowed":true,"isVoicemailAllowed":true,"isFaxesAllowed":true}""")
        server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        server.addMessage(number, "fax", "07700900002", null, 0, 2, byteArrayOf(73, 73, 42, 0))
        val screen = Robolectric.buildActivity(MainActivity::class.java, signIn(server, number, SignIn.PASSWORD)).setup()
        val main = screen.get()

        // The user taps the phone tab, the bottom navigation's second item.
        tapTab(main.findViewById(R.id.bottomNavigation), 1)

        val result = runRequestedSync(Account(number, AppPrefs.ACCOUNT_TYPE), app.getString(R.string.messages_sync_authority))
        assertEquals(2L, result.stats.numInserts)
        assertEquals(2, GlobalContext.get().get<MessageStore>().getThread(1).count)
        // The user leaves the main screen.
        screen.pause().stop().destroy()
    }
}
