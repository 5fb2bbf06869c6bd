/*
 * Requests one service indication and returns the reply parsed as an SIResponseAllSIObjects. The
 * version chosen from the service's server version feeds the version value to the fetch and the
 * object class to the parse type. A contentsClassMap entry for that class's superclass name sends
 * the body through decryptedSiResponse before it is parsed.
 */
package com.cysadex.network

import com.cysadex.network.si.responses.SIResponseAllSIObjects
import max.PhoneNumberFormatter
import max.ServiceIndicationRequest
import max.TypeFactory
import max.JsonFormatException

internal suspend fun getServiceIndicationContinuation6(
    parameterAppendList: List<String>?,
    request: ServiceIndicationRequest,
    service: CommPortalService,
    returnErrors: Boolean,
    cookie: String
): SIResponseAllSIObjects {
    // A null list leaves just the path; an empty list still adds '?', so "a" turns into "a?".
    val url = parameterAppendList?.let {
        //Builds up for example: qwerty?t=y&u=i&o=p
        request.path + '?' + parameterAppendList.joinToString(separator = "&")
    } ?: request.path
    val requestVersion = request.versionFor(service.serverVersion)
    CommPortalService.logger.log("getServiceIndication ${PhoneNumberFormatter.instance.formatForLog(url)}" +
            " version=$requestVersion" +
            " returnErrors=$returnErrors", 4)
    val responseString = service.api.fetchServiceIndication(
        serverURL = service.serverUrl(),
        cookie = cookie,
        returnErrors = returnErrors,
        version = requestVersion.version.value,
        url = url
    )
    // With no entry for the name this is null, and the fetched text is parsed without change.
    val contentsClassName = CommPortalService.contentsClassMap.getOrDefault(
        requestVersion.objectClass.superclass.simpleName,
        null
    )
    val encryptedResponseString = if (contentsClassName != null) {
        service.decryptedSiResponse(responseString, contentsClassName)
    }
    else responseString
    val metaData =
        TypeFactory.parameterized(
            SIResponseAllSIObjects::class.java,
            requestVersion.objectClass
        )
    val adapter = service.jsonParser.adapterFor<SIResponseAllSIObjects>(metaData)
    try {
        return adapter.parse(encryptedResponseString)
    }
    catch (e: JsonFormatException) {
        CommPortalService.logger.log("Error parsing response: $encryptedResponseString", 6)
        throw e
    }
}
