package max

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import com.cysadex.cp.SonicNet_724.R

/**
 * Asks Android's sync framework to sync the app account's mailbox (MessagesSyncService) now, on
 * the messages sync authority (@string/messages_sync_authority).
 */
class MessageSyncScheduler(val context: Context) {

    val authority: String
        get() = context.getString(R.string.messages_sync_authority)

    /** Requests a sync at once; [flags] say why and go to the adapter with the request. */
    fun schedule(flags: Long) {
        val accounts = AccountManager.get(context).getAccountsByType(AppPrefs.ACCOUNT_TYPE)
        if (accounts.isEmpty()) {
            log.log("No account; messages sync not requested", 4)
            return
        }
        val extras = Bundle()
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
        extras.putLong(EXTRA_FLAGS, flags)
        for (account in accounts) {
            ContentResolver.setIsSyncable(account, authority, 1)
            ContentResolver.requestSync(account, authority, extras)
        }
        log.log("Messages sync requested, flags $flags", 4)
    }

    companion object {
        @JvmField
        val log = Logger2(MessageSyncScheduler::class.java)

        const val EXTRA_FLAGS = "com.cysadex.cp.SonicNet_724.messages_sync_flags"
    }
}
