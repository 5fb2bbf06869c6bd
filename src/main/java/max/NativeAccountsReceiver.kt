package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.Koin

/**
 * Hears the contacts settings screen's choice of phone book accounts (the local broadcast it sends
 * when the user leaves it): the contacts of the accounts no longer shown leave the app's
 * contacts, those of the accounts now shown are taken in.
 */
class NativeAccountsReceiver(private val koin: Koin) : BroadcastReceiver() {

    private var registeredWith: Context? = null

    fun register(context: Context) {
        if (registeredWith != null) return
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
        registeredWith = context
    }

    /** Lets go when the app's Koin closes. */
    fun unregister() {
        val context = registeredWith ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        registeredWith = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val toShow = intent.getStringArrayExtra("AccountsToShowContactsFrom")?.toList() ?: emptyList()
        val toHide = intent.getStringArrayExtra("AccountsToDeleteContactsFrom")?.toList() ?: emptyList()
        LOG.log("Accounts shown: +${toShow.size} -${toHide.size}", 4)
        if (toShow.isEmpty() && toHide.isEmpty()) return
        val repository = koin.get<ContactsRepository>()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (toHide.isNotEmpty()) repository.hideAccounts(toHide)
                if (toShow.isNotEmpty()) repository.showAccounts(toShow)
            } catch (e: IOException) {
                LOG.log("Changing the accounts shown failed: $e", 5)
            }
        }
    }

    companion object {
        const val ACTION = "com.cysadex.cp.SonicNet_724.SyncContactsFromNativeDb"
        private val LOG = Logger2(NativeAccountsReceiver::class.java)
    }
}
