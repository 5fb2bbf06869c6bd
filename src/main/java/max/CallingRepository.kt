package max

import android.content.ContentValues
import android.content.Context
import com.cysadex.cp.SonicNet_724.R

/**
 * The user's calling options: what is stored (through [store]) and which options the service
 * and the brand allow.
 */
class CallingRepository(val context: Context) {

    val store = Store()

    /**
     * The stored outgoing mode; before one is stored, the calling mode chosen after login (the
     * business SIM's native voice calls over the mobile network, else VoIP); null when neither was chosen.
     */
    fun outgoingMode(): OutgoingMode? {
        val prefs = AppPrefs.devicePrefs
        return when {
            prefs.contains(KEY_OUTGOING_TYPE) -> OutgoingMode.fromOrdinal(prefs.getInt(KEY_OUTGOING_TYPE, -1))
            prefs.contains(CallingModeViewModel.KEY_NATIVE_VOICE) ->
                if (prefs.getBoolean(CallingModeViewModel.KEY_NATIVE_VOICE, false)) OutgoingMode.MOBILE else OutgoingMode.VOIP
            else -> null
        }
    }

    /**
     * The options [cos] (the user's class of service, null before it is known) and the brand
     * allow. VoIP needs the class of service to allow it; callback and "ask" are the brand's.
     */
    fun parse(cos: RawCos?): CallbackState = CallbackState(
        voipAllowed = cos?.isVoipAllowed ?: true,
        callbackAllowed = context.resources.getBoolean(R.bool.BRAND_CALLBACK_ALLOWED),
        askAllowed = context.resources.getBoolean(R.bool.BRAND_ASK_ALLOWED)
    )

    /** Keeps calling settings in the device preferences, one entry per column of the values. */
    class Store {
        fun update(values: ContentValues) {
            val editor = AppPrefs.devicePrefs.edit()
            for (key in values.keySet()) {
                when (val value = values.get(key)) {
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Long -> editor.putLong(key, value)
                    null -> editor.remove(key)
                    else -> editor.putString(key, value.toString())
                }
            }
            editor.apply()
        }
    }

    companion object {
        @JvmField
        val logger = Logger2(CallingRepository::class.java)
        const val KEY_OUTGOING_TYPE = "outgoing_type"
    }
}
