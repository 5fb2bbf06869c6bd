/*
 * Debounces message sync requests. schedule cancels any pending delayed job and launches a new one
 * in the given scope; after the delay, that job calls requestSync. requestSync asks the platform
 * for a manual, expedited sync of the messages authority for every account of the phone account
 * type, then counts the request.
 */
package max

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Schedules a sync of the voicemail/fax messages of the app's accounts (the messages sync
 * adapter). A sync scheduled while one is pending replaces it.
 */
class MessageSyncScheduler(val context: Context, val scope: CoroutineScope) {

    /**
     * Holds the job from the latest schedule call, so of several calls made within the delay only
     * the last one reaches requestSync.
     */
    private var pending: Job? = null

    /** The number of syncs requested. */
    @Volatile
    var requested = 0
        private set

    /**
     * Synchronized so that two callers cannot both read the same old job and leave one of the
     * launched jobs uncancelled.
     */
    @Synchronized
    fun schedule(delayMs: Long) {
        log.write("Schedule message sync in $delayMs ms", 4)
        // If schedule(5000) is followed two seconds later by schedule(1000), the first job is
        // cancelled during its delay and one sync starts one second after the second call.
        pending?.cancel()
        pending = scope.launch {
            delay(delayMs)
            requestSync()
        }
    }

    fun requestSync() {
        val authority = context.getString(R.string.messages_sync_authority)
        val accounts = AccountManager.get(context).getAccountsByType(AppPrefs.getPhoneAccountType())
        val extras = Bundle()
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
        for (account in accounts) {
            ContentResolver.requestSync(account, authority, extras)
        }
        // The count goes up even when no account matches, so it counts requests, not syncs.
        requested++
        log.write("Requested message sync for ${accounts.size} accounts", 4)
    }

    companion object {
        private val log = Logger2(MessageSyncScheduler::class.java)
    }
}
