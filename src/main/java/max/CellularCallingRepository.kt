package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.runBlocking

/**
 * Provides the text and state describing which number outgoing cellular calls use.
 *
 * Dependencies:
 * @param context - Context used to load strings
 * @param cellularApi - Cellular Multi Persona repository. @see [AdditionalIdentitiesRepository] for api requirements
 */
class CellularCallingRepository(
    private val context: Context,
    private val cellularApi: AdditionalIdentitiesRepository
) {

    private companion object {
        val LOG = Logger2(CellularCallingRepository::class.java)
    }


    /**
     * When receiving multi persona updates, notify any observers.
     */
    val multiPersonaFlow = cellularApi.identitiesLiveData

    /**
     * @return Title required for the `Outgoing calls using number field and helper button`. This
     * will be either a business number or a mobile number.
     */
    suspend fun getMultiPersonaNotificationText(): String {
        // The business-number wording appears only when the active additional identity overrides
        // the mobile number. In every other case the mobile wording is used.
        return if (fetchUsingBusinessNumber()) {
            context.getString(R.string.outgoing_calls_use_business_number)
        } else {
            context.getString(R.string.outgoing_calls_use_mobile_number)
        }
    }

    /**
     * This is the same fetch as getMultiPersonaNotificationText but this will block the calling
     * thread and then return the multi persona notification title.
     */
    fun blockingGetMultiPersonaNotificationText(): String = runBlocking {
        // Blocks the calling thread until the suspend fetch finishes, for callers that cannot
        // suspend.
        getMultiPersonaNotificationText()
    }

    /**
     * @return If outgoing calls are using toggled business number
     */
    fun isUsingBusinessNumber() = cellularApi.hasActiveAdditionalIdentity()

    /**
     * @return Whether outgoing calls use the active additional identity instead of the mobile number.
     */
    suspend fun fetchUsingBusinessNumber(): Boolean {
        // This can disagree with isUsingBusinessNumber, since an active additional identity does
        // not mean it overrides the mobile number.
        return cellularApi.isOverridingMobileNumberForActiveAdditionalIdentity()
    }
}
