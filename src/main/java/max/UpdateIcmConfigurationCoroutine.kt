/*
 * Builds the ICM configuration for the primary or secondary source, fills in a default entry and
 * selection where they are missing, and sends it to the server through CommPortalService. The
 * configuration comes from LazyFactory for that source, with the repository's stored configuration
 * as the fallback. Contact groups are fetched to serialise it, and the JSON is parsed back into
 * the request object before sending.
 */
package max

import com.cysadex.network.CommPortalService
import com.cysadex.network.SendRequestTask
import com.cysadex.network.si.responses.SIResponseContactGroups
import com.cysadex.network.si.responses.SIResponseICM
import org.json.JSONException

/**
 * Coroutine body of ICMRepository.updateICMConfiguration(): sends the ICM configuration
 * and returns whether it was accepted.
 */
internal suspend fun updateIcmConfiguration(
    repository: ICMRepository,
    source: ICMRepository.Source,
    requestKey: String
): Boolean {
    val icmConfiguration: IcmConfiguration =
        (if (source == ICMRepository.Source.PRIMARY) LazyFactory.primaryConfiguration else LazyFactory.secondaryConfiguration)
            ?: repository.configurationStore.getConfiguration()

    // Make sure there is a default entry, with the first entry selected
    if (icmConfiguration.entries == null && (icmConfiguration.defaultRuleEnabled || icmConfiguration.fallbackRuleEnabled)) {
        icmConfiguration.entries = arrayOf(IcmEntry("", null))
    }
    val entries = icmConfiguration.entries
    if (entries != null) {
        val selection = icmConfiguration.selection
        // A missing selection array is sized to the entries with only the first set to true; for
        // example, three entries give true, false, false. If selection itself is null, nothing is
        // set.
        if (selection?.selected == null) {
            val selected = BooleanArray(entries.size)
            if (selected.isNotEmpty()) selected[0] = true
            selection?.selected = selected
        }
    }

    try {
        icmConfiguration.toString()
        val contactGroups: SIResponseContactGroups.V1 = repository.contactGroupsSource.fetch()
        val requestBody = icmConfiguration.toJson(contactGroups)
        val icmRequest: SIResponseICM.V1? = repository.icmParser.parse(requestBody)
        // When parsing yields null, nothing is sent and the function still returns true.
        if (icmRequest != null) {
            val client = repository.client
            val path = source.buildRequestPath(requestKey)
            val url = client.resolveUrl(path)
            val requestKind = RequestKind.Icm
            val result = CommPortalService.executeRequest(
                client,
                requestKind,
                SendRequestTask(requestKind, client, icmRequest, null, url, false, null)
            )
            val event = when (result) {
                is RequestResult.Success -> {
                    // Only a successful send tells the store that the configuration was sent.
                    repository.configurationStore.onConfigurationSent()
                    ICMRepository.LOG.log("ICM config was successfully updated for " + source.label, 4)
                    AnalyticsEvent.IcmUpdateSucceeded
                }
                is RequestResult.Failure -> {
                    ICMRepository.LOG.log("Failed to send ICM data, with error " + result.error, 5)
                    AnalyticsEvent.IcmUpdateFailed
                }
            }
            // The flag is read while holding the configuration's monitor; when it is set, the
            // outcome is only logged and not reported to analytics.
            val suppressReporting = synchronized(icmConfiguration) {
                icmConfiguration.suppressReporting
            }
            if (!suppressReporting) {
                AnalyticsReporting.reportIcmUpdate(repository.analytics.tracker, event, source.reportingTag)
            }
            return result is RequestResult.Success
        }
        return true
    } catch (e: JSONException) {
        ICMRepository.LOG.log("JSONException fetching ECM $e", 6)
        return false
    } catch (e: SimpleICMError) {
        ICMRepository.LOG.log("SimpleICMError fetching ECM $e", 6)
        return false
    }
}
