package max

import android.telephony.TelephonyManager

/** The device's phone radio, as analytics names it. */
class PhoneInfo(private val telephonyManager: TelephonyManager) {
    fun phoneType(): String = when (telephonyManager.phoneType) {
        TelephonyManager.PHONE_TYPE_GSM -> "GSM"
        TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
        TelephonyManager.PHONE_TYPE_SIP -> "SIP"
        else -> "NONE"
    }
}
