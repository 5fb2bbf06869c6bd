/*
 * Fetches a JSON array of CDAP service providers and turns it into a map keyed by display name.
 * `run` does the network fetch on the IO dispatcher, parses the result and passes a result code
 * plus the map to `complete`. The map is null whenever fetching or parsing throws. Parsing clears
 * `cdapStore` only after the whole array has parsed. A bad entry is logged and skipped without
 * failing the rest.
 */
package max

import android.content.Context
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import java.util.HashMap
import java.util.Locale

class CdapListRequester(
    context: Context,
    serviceCoordinator: ServiceCoordinator,
    taskScheduler: TaskScheduler,
    prefStore: PrefStore,
    private val cdapStore: CdapStore,
    accountRepository: AccountRepository
) : BaseTask(context, serviceCoordinator, taskScheduler, prefStore, accountRepository) {
    override fun getRequestName(): String {
        return "list"
    }

    override suspend fun run() {
        var serviceProviders: HashMap<String, CdapServiceProvider>? = null
        var error: Int
        try {
            // The block's result is cast to `String`, so a non-string result throws here and goes
            // down the error path like a network failure.
            var cdapListJson = withContext(dispatchers.io) { BrandingRequestBlock(this@CdapListRequester).run() }
            serviceProviders = parseCdapList(cdapListJson as String)
            // 1 is the code reported on the success path. Any exception instead maps through
            // `errorCodeFor`.
            error = 1
            LOG.log("Successfully retrieved CDAP list", 4)
        } catch (e: Exception) {
            error = errorCodeFor(e)
        }
        complete(error, serviceProviders)
    }

    @Throws(JSONException::class)
    fun parseCdapList(jsonString: String): HashMap<String, CdapServiceProvider> {
        val providers = HashMap<String, CdapServiceProvider>()

        val cdapJson = JSONArray(jsonString)
        // Reached only if the text parsed as an array. A malformed response throws above and
        // leaves the store untouched.
        cdapStore.clear()
        val length = cdapJson.length()
        for (i in 0 until length) {
            try {
                val cdapEntry = cdapJson.getJSONObject(i)
                val cdapId = cdapEntry.getString("id")
                // The name falls back from the full locale to the language to "default". For
                // example, with locale en_GB the lookups are "en_GB", then "en". If "default" is
                // missing, `getString` throws and the entry is skipped.
                var cdapName = cdapEntry.getJSONObject("name").optString(Locale.getDefault().toString())
                if ("" == cdapName) {
                    cdapName = cdapEntry.getJSONObject("name").optString(Locale.getDefault().language)
                    if ("" == cdapName) {
                        cdapName = cdapEntry.getJSONObject("name").getString("default")
                    }
                }
                val cdapRegion = cdapEntry.getString("region")
                val cdapIsHidden = cdapEntry.getBoolean("hidden")
                val provider = CdapServiceProvider(
                        cdapId, cdapName, cdapRegion, cdapIsHidden)
                // Providers are keyed by name, not id, so a later entry with the same name
                // replaces the earlier one.
                if (providers.put(cdapName, provider) != null) {
                    LOG.log("Multiple CDAP entries found with name $cdapName", 6)
                }
            } catch (e: JSONException) {
                LOG.log("JSON exception parsing service provider $i. Message: ${e.message}", 6)
            }
        }
        return providers
    }

    companion object {
        private val LOG = Logger2(CdapListRequester::class.java)
    }
}
