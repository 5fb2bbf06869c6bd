package max

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.cysadex.network.ServerResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.koin.core.component.KoinComponent
import java.io.IOException
import java.net.UnknownHostException

/** Hands out the CDAP requests of a screen (CdapListFetcher, made for the screen asking). */
class CdapManager : KoinComponent {
    companion object {
        @JvmField
        val log = Logger2(CdapManager::class.java)
    }
}

/**
 * Gets the provider list, or the chosen provider's branding, from the CDAP server and tells the
 * app how it went in a "CdapRequestComplete" local broadcast: its CdapResult (a CdapRequestResult
 * ordinal) and, for a list, the providers by name in CdapList.
 */
class CdapListFetcher(private val context: Context, private val client: CdapClient, private val store: CdapStore) {

    suspend fun fetch() {
        val result = request {
            client.fetchList()
            CdapRequestResult.LIST_RECEIVED
        }
        val intent = resultIntent(result)
        if (result == CdapRequestResult.LIST_RECEIVED) {
            val providers = HashMap<String, CdapServiceProvider>()
            store.providers().forEach { providers[it.name] = it }
            intent.putExtra("CdapList", providers)
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /** Downloads the branding of the provider [providerId] after making it the chosen one. */
    suspend fun fetchBranding(providerId: String) {
        store.providerId = providerId
        val result = request {
            client.fetchBranding()
            CdapRequestResult.SUCCESSFUL
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent(result))
    }

    private suspend fun request(block: () -> CdapRequestResult): CdapRequestResult = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: UnknownHostException) {
            CdapRequestResult.UNKNOWN_HOST
        } catch (e: ServerResponseException) {
            CdapManager.log.log("CDAP request refused: HTTP ${e.code}", 5)
            CdapRequestResult.SERVER_ERROR
        } catch (e: JSONException) {
            CdapRequestResult.JSON_PROBLEM
        } catch (e: IOException) {
            CdapManager.log.log("CDAP request failed: ${e.message}", 5)
            if (e.cause is JSONException) CdapRequestResult.JSON_PROBLEM else CdapRequestResult.NETWORK_ERROR
        } catch (e: RuntimeException) {
            CdapManager.log.log("CDAP request failed unexpectedly: ${e.message}", 6)
            CdapRequestResult.UNEXPECTED_ERROR
        }
    }

    private fun resultIntent(result: CdapRequestResult): Intent =
        Intent("com.cysadex.cp.SonicNet_724.CdapRequestComplete")
            .setPackage(context.packageName)
            .putExtra("CdapResult", result.ordinal)
}

/** A provider picked on the selection screen: its branding is fetched, then the login follows. */
class ServiceProviderClickListener(private val activity: ServiceProviderSelectionActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position).toString()
        val provider = activity.get<CdapStore>().providers().firstOrNull { it.name == name } ?: return
        Logger2(ServiceProviderClickListener::class.java).userAction("Selected service provider $name")
        activity.selectedPosition = position
        @Suppress("DEPRECATION")
        activity.showDialog(20)
        val fetcher = CdapListFetcher(activity.applicationContext, activity.get(), activity.get())
        activity.lifecycleScope.launch { fetcher.fetchBranding(provider.id) }
    }
}

/** The chosen provider's settings, put in force once its branding has arrived. */
class ServiceProviderSettings private constructor() {

    /** Records the chosen provider as the one the app is set up for. */
    fun applyTo(activity: Activity) {
        val store = (activity as KoinComponent).getKoin().get<CdapStore>()
        val id = store.providerId ?: return
        AppPrefs.putString("com.cysadex.cp.SonicNet_724.ServiceProviderID", id, false)
        AppPrefs.putString("com.cysadex.cp.SonicNet_724.SPName.default", store.userName(), false)
        // The branding's addresses (CommPortal, SIP provisioning …), names and switches, applied as
        // the branding poll applies them, under the revision last stored.
        try {
            val koin = (activity as KoinComponent).getKoin()
            koin.get<CdapVersionRequester>().applyBranding(koin.get<PrefStore>().getInt("com.cysadex.cp.SonicNet_724.BrandingRevision", 0))
        } catch (e: Exception) {
            CdapManager.log.log("The chosen provider's branding could not be applied: $e", 5)
        }
    }

    companion object {
        private val instance = ServiceProviderSettings()

        @JvmStatic
        fun getInstance(): ServiceProviderSettings = instance
    }
}
