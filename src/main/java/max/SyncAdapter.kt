package max

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.IOException

/**
 * The contacts sync adapter ContactsSyncService hands to Android's sync framework: each sync the
 * framework asks for runs the SyncWorker (from [component]'s Koin) on the framework's thread.
 */
class SyncAdapter(context: Context, private val component: KoinComponent) :
    AbstractThreadedSyncAdapter(context, true) {

    override fun onPerformSync(account: Account, extras: Bundle, authority: String, provider: ContentProviderClient, syncResult: SyncResult) {
        LOG.log("Sync of $authority for ${account.name}", 4)
        try {
            runBlocking { component.get<SyncWorker>().sync() }
        } catch (e: IOException) {
            LOG.log("Contacts sync failed: $e", 5)
            syncResult.stats.numIoExceptions++
        }
    }

    companion object {
        private val LOG = Logger2(SyncAdapter::class.java)
    }
}
