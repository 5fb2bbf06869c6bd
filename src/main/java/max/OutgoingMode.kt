package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R

/**
 * How outgoing calls are made. Stored as the ordinal under "outgoing_type", so the order must not
 * change. [target] is the stack that places the call: VoIP calls (and "ask", whose default is a
 * VoIP call) go through the VoIP service, mobile and callback calls through the phone's dialler.
 */
enum class OutgoingMode(val target: Target, private val labelRes: Int, val analyticsName: String) {
    VOIP(Target.VOIP, R.string.outgoing_mode_voip, "VoIP"),
    MOBILE(Target.NATIVE, R.string.outgoing_mode_mobile, "Mobile"),
    CALLBACK(Target.NATIVE, R.string.outgoing_mode_callback, "Callback"),
    ASK(Target.VOIP, R.string.outgoing_mode_ask, "Ask");

    fun label(context: Context): String = context.getString(labelRes)

    /** The stack that places a call, as the VoIP service numbers them. */
    enum class Target(val id: Int) {
        VOIP(0),
        NATIVE(1)
    }

    companion object {
        /** The mode stored as [ordinal], null for none or an unknown value. */
        @JvmStatic
        fun fromOrdinal(ordinal: Int): OutgoingMode? = values().getOrNull(ordinal)
    }
}
