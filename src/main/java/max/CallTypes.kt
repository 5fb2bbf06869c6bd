package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/**
 * The make-call screen's call types, which it names by CallerType: APP_DIALER (VoIP),
 * NATIVE_DIALER (the phone's own dialer), CALL_CTD_STATUS (click to dial, the server rings both
 * phones) and DIALOG_CANCELLABLE (ask each time).
 */
internal val DIAL_TYPES = listOf(CallerType.APP_DIALER, CallerType.NATIVE_DIALER, CallerType.CALL_CTD_STATUS)

/**
 * The make-call branch of a call type, numbered as OutgoingMode numbers the stored choice with
 * click to dial put before "ask": 0 VoIP, 1 native, 3 click to dial, 4 ask; -1 for other types.
 */
val CallerType.dialOrdinal: Int
    get() = when (this) {
        CallerType.APP_DIALER -> 0
        CallerType.NATIVE_DIALER -> 1
        CallerType.CALL_CTD_STATUS -> 3
        CallerType.DIALOG_CANCELLABLE -> 4
        else -> -1
    }

/** The call type for a stored outgoing mode (callback calls are placed by the phone's dialer). */
fun OutgoingMode.toCallerType(): CallerType = when (this) {
    OutgoingMode.VOIP -> CallerType.APP_DIALER
    OutgoingMode.MOBILE, OutgoingMode.CALLBACK -> CallerType.NATIVE_DIALER
    OutgoingMode.ASK -> CallerType.DIALOG_CANCELLABLE
}

/**
 * A call can be placed this way now: VoIP and click to dial need a network, the phone's dialer
 * needs telephony; "ask" always can.
 */
fun CallerType.isAvailable(): Boolean {
    val koin = GlobalContext.getOrNull()
    return when (this) {
        CallerType.APP_DIALER, CallerType.CALL_CTD_STATUS ->
            koin?.getOrNull<FeatureFlags>()?.isConnected() ?: false
        CallerType.NATIVE_DIALER -> koin?.getOrNull<NativeTelephony>()?.hasTelephonyFeature() ?: false
        CallerType.DIALOG_CANCELLABLE -> true
        else -> false
    }
}

/** The number is formatted before it is dialled (the phone's dialer formats it itself). */
fun CallerType.formatsNumber(): Boolean = this != CallerType.NATIVE_DIALER

/** The call type's name in analytics. */
val CallerType.analyticsName: String
    get() = when (this) {
        CallerType.APP_DIALER -> OutgoingMode.VOIP.analyticsName
        CallerType.NATIVE_DIALER -> OutgoingMode.MOBILE.analyticsName
        CallerType.CALL_CTD_STATUS -> "Click to dial"
        CallerType.DIALOG_CANCELLABLE -> OutgoingMode.ASK.analyticsName
        else -> label
    }

/** The call type's name in the make-call chooser. */
fun CallerType.getLabel(context: Context): String = when (this) {
    CallerType.APP_DIALER -> OutgoingMode.VOIP.label(context)
    CallerType.NATIVE_DIALER -> OutgoingMode.MOBILE.label(context)
    CallerType.CALL_CTD_STATUS -> context.getString(R.string.outgoing_mode_click_to_dial)
    CallerType.DIALOG_CANCELLABLE -> OutgoingMode.ASK.label(context)
    else -> label
}
