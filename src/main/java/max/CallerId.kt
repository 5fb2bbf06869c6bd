package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R

/**
 * The number outgoing calls present: the business line, the mobile number, or an additional
 * identity ([number]). [UNKNOWN][CallerIdConstants.UNKNOWN] when none is known.
 */
data class CallerId(val type: Type, val number: String?) {

    enum class Type { BUSINESS, MOBILE, IDENTITY, UNKNOWN }

    /** Identifies the choice, for comparing and storing. */
    fun key(): String = type.name + ":" + (number ?: "")

    fun displayName(context: Context): String = when (type) {
        Type.BUSINESS -> context.getString(R.string.caller_id_business)
        Type.MOBILE -> context.getString(R.string.caller_id_mobile)
        else -> number ?: ""
    }

    /** The choice as analytics names it (no number). */
    fun getValueForAnalytics(): String = type.name.lowercase().replaceFirstChar { it.uppercase() }

    companion object {
        /** The caller ID stored under [key] by [key()], UNKNOWN when none is. */
        @JvmStatic
        fun fromKey(key: String?): CallerId {
            val parts = key?.split(':', limit = 2) ?: return CallerIdConstants.UNKNOWN
            val type = runCatching { Type.valueOf(parts[0]) }.getOrNull() ?: return CallerIdConstants.UNKNOWN
            return CallerId(type, parts.getOrNull(1)?.ifEmpty { null })
        }
    }
}

object CallerIdConstants {
    @JvmField
    val UNKNOWN = CallerId(CallerId.Type.UNKNOWN, null)
}

/** Lets the user pick the outgoing caller ID. */
object CallerIdPicker {
    interface Listener {
        fun onCallerIdSelected(callerId: CallerId)
    }
}
