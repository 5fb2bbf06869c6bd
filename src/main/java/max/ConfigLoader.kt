package max

import com.cysadex.network.CommPortalService
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A part of the account's configuration kept on CommPortal as the service indication object
 * [objectName] (as GlobalConfigLoader's global configuration): update reads it in the session of the
 * login and hands its data to load. An account without the object keeps what was stored.
 */
abstract class ConfigLoader(val objectName: String) : KoinComponent {

    /** Takes the object's data; the configuration read here has no tenant part of its own. */
    @Throws(JSONException::class)
    open fun load(globalJson: JSONObject, tenantJson: JSONObject?, multipleTenants: Boolean) {}

    suspend fun update() {
        val service = get<CommPortalService>()
        val cookie = service.cookie ?: return
        val request = ServiceIndicationRequest(objectName, ServiceIndicationRequest.RequestVersion(
            ServiceIndicationRequest.ApiVersion("8.0"), JSONObject::class.java))
        try {
            val response = JSONObject(service.api.fetchServiceIndication(service.serverUrl(), cookie, true,
                request.versionFor(service.serverVersion).version.value, request.path + "?" + request.parameters().joinToString("&")))
            val data = response.optJSONArray("objects")?.optJSONObject(0)?.optJSONObject("data") ?: return
            load(data, null, false)
        } catch (e: JSONException) {
            LOG.log("No usable $objectName: $e", 5)
        } catch (e: NumberFormatException) {
            LOG.log("No usable $objectName: $e", 5)
        } catch (e: java.io.IOException) {
            LOG.log("Could not read $objectName: $e", 5)
        }
    }

    companion object {
        private val LOG = Logger2(ConfigLoader::class.java)
    }
}
