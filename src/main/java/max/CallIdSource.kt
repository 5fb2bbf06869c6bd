package max

import java.util.UUID

/**
 * The id that ties together the analytics events of one app install ("cid"), made once and kept
 * in the device preferences.
 */
class CallIdSource {
    fun id(): String {
        AppPrefs.getString(KEY, false)?.let { return it }
        val created = UUID.randomUUID().toString()
        AppPrefs.putString(KEY, created, false)
        return created
    }

    companion object {
        const val KEY = "com.cysadex.cp.SonicNet_724.ANALYTICS_CID"
    }
}
