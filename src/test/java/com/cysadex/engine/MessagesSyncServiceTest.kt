package com.cysadex.engine

import android.accounts.Account
import android.app.NotificationManager
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.settings.SignedIn
import java.time.Duration
import max.AppPrefs
import max.MailboxMessageStore
import max.MessageStore
import max.MessagesSyncAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** Job 6: the engine service's sync action has the messages sync bring the server's voicemail and fax in. */
@RunWith(RobolectricTestRunner::class)
class MessagesSyncServiceTest {
    private val number = SignIn.NUMBER
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val signedIn = SignedIn()
    private val server get() = signedIn.server

    @Test
    fun theSyncActionRequestsTheSyncWhichStoresNewMessagesAndNotifies() {
        server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        server.addMessage(number, "fax", "07700900002", null, 0, 2, byteArrayOf(73, 73, 42, 0))
        val account = Account(number, AppPrefs.ACCOUNT_TYPE)
        val authority = app.getString(R.string.messages_sync_authority)

        // As a new-message push reaches the engine service.
        Robolectric.buildService(AppService::class.java,
            Intent("com.cysadex.cp.SonicNet_724.SYNC_ACCOUNT_MESSAGES_ACTION").putExtra("MailboxNumber", number))
            .create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (ShadowContentResolver.getStatus(account, authority, true).syncRequests == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(1, ShadowContentResolver.getStatus(account, authority, true).syncRequests)

        // The framework runs the adapter that MessagesSyncService hands it.
        Robolectric.buildService(MessagesSyncService::class.java).create()
        MessagesSyncAdapter(app).onPerformSync(account, Bundle(), authority, null, SyncResult())
        shadowOf(Looper.getMainLooper()).idle()

        val store = GlobalContext.get().get<MessageStore>() as MailboxMessageStore
        assertEquals(2, store.queryByType(1).use { it.count })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Beside the engine service's own notification.
        assertEquals(1, notifications.count { shadowOf(it).contentTitle?.toString() == "2 new messages" })
    }
}
