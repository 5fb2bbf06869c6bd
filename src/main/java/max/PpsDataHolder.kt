package max

import android.content.Context
import android.content.SharedPreferences
import com.cysadex.pjsip.PPSData
import org.json.JSONException

/**
 * Keeps the SIP provisioning (PPS data) last applied, and answers the numbers the app shows and
 * dials from with: the account's number is the SIP username the PPS server hands out. The saved
 * data outlives a restart (it is the cached data PpsConfigManager falls back on); the CommPortal
 * password given at login is kept in [store].
 */
class PpsDataHolder(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_pps", Context.MODE_PRIVATE)

    /** Secrets of the account kept with its provisioning (the CommPortal password): the stored credentials the chat sign-in reads. */
    @JvmField
    val store = CredentialStore(context)

    /** Saves the data as the current provisioning. */
    fun save(data: PPSData?) {
        if (data == null) return
        prefs.edit().putString(DATA_KEY, data.toJson()).apply()
        LOG.log("PPS data saved", 4)
        // Chat's settings rest on the provisioning (CommPortal provisioning, integrated SMS): work them out again.
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<ImSettings>()?.resetImState()
    }

    /** The saved provisioning, or null when none was saved or it no longer parses. */
    fun getCachedData(): PPSData? {
        val json = prefs.getString(DATA_KEY, null) ?: return null
        return try {
            PPSData.fromJson(json)
        } catch (e: JSONException) {
            LOG.log("Saved PPS data does not parse: ${e.message}", 5)
            null
        }
    }

    fun getPpsData(): PPSData? = getCachedData()

    fun ppsData(): PPSData? = getCachedData()

    fun currentData(): PPSData? = getCachedData()

    /** What is sent as the user when no username is stored: the SIP username of the saved data. */
    fun getDefaultToken(): String = subscriberNumber()

    /** The account's own number, empty before provisioning. */
    fun subscriberNumber(): String = getCachedData()?.sipUsername ?: ""

    fun getPhoneNumber(): String = subscriberNumber()

    fun getSourceNumber(): String = subscriberNumber()

    fun primaryNumber(): String = subscriberNumber()

    fun localNumber(): String = subscriberNumber()

    fun defaultCallbackNumber(): String = subscriberNumber()

    fun currentValue(): String = subscriberNumber()

    companion object {
        private const val DATA_KEY = "pps_data"
        private val LOG = Logger2(PpsDataHolder::class.java)

        /** Where login details that come with a CommPortal login (uri, cp_username …) are written. */
        @JvmField
        val preferences = PreferenceStore(AppDispatchers())
    }
}
