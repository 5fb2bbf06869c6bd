package max

import com.cysadex.network.si.responses.SIResponseAdditionalIdentityList
import max.ServiceIndicationRequest.ApiVersion
import max.ServiceIndicationRequest.RequestVersion

/** The CommPortal service objects the app reads and writes by name, each in the versions it parses. */
enum class ObjectManager(private vararg val versions: RequestVersion) {
    /** The subscriber's additional identities (business SIM numbers). */
    AdditionalIdentities(
        RequestVersion(ApiVersion("8.0"), SIResponseAdditionalIdentityList.V1::class.java),
        RequestVersion(ApiVersion("9.2"), SIResponseAdditionalIdentityList.V2::class.java)
    ),

    /** The caller ID setting of one additional identity. */
    AdditionalIdentityCallerId(RequestVersion(ApiVersion("8.0"), CallerIdVersion.CallerIdV1::class.java)),

    /** The subscriber's class of service: the features the account may use (the RawCos table's row). */
    ClassOfService(RequestVersion(ApiVersion("8.0"), RawCos::class.java)),

    /** Emergency calling for the subscriber: offered or not, and the location registered for the user (EmergencyPrefs). */
    EmergencyCalling(RequestVersion(ApiVersion("8.0"), EmergencyPrefs.ServerSettings::class.java));

    /** The request for this object in [dataFile]. */
    fun request(dataFile: String) = ServiceIndicationRequest(name, *versions, dataFile = dataFile)
}
