package max

import android.content.Context
import android.content.pm.PackageManager

/** Whether this device can send a text message to a number. */
class SmsCapabilityProvider(private val context: Context) {
    fun isSmsCapable(number: String?): Boolean {
        if (number.isNullOrEmpty() || !NumberHelper.isPhoneNumber(number)) return false
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }
}
