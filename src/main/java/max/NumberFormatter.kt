package max

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Formats phone numbers for display the way the user's region writes them, and normalizes typed
 * numbers to digits (and a leading '+'). The region is the SIM's country, else the network's,
 * else the locale's.
 */
class NumberFormatter(private val context: Context) {

    @Volatile
    private var region: String? = null

    /** The phone number library (the region of a country calling code). */
    @JvmField
    val phoneNumberUtil: com.google.i18n.phonenumbers.PhoneNumberUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()

    /** Reads the region again (after a SIM or network change). */
    fun refreshRegion() {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        region = (telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country).uppercase(Locale.ROOT)
    }

    /** Makes sure the region is known. */
    fun ensureLoaded() {
        if (region == null) {
            refreshRegion()
        }
    }

    /** [number] as the region writes it; text that is not a phone number comes back unchanged. */
    fun format(number: String?): String {
        if (number.isNullOrEmpty()) {
            return number ?: ""
        }
        ensureLoaded()
        return PhoneNumberUtils.formatNumber(number, region) ?: number
    }

    fun formatForDisplay(number: String?): String = format(number)

    /** The number formatted when [formatNumber] is set, else as given. */
    fun format(number: String?, formatNumber: Boolean): String = if (formatNumber) format(number) else number ?: ""

    /** [address] reduced to its dialable characters; null or empty gives "". */
    fun normalize(address: String?): String =
        if (address.isNullOrEmpty()) "" else PhoneNumberUtils.normalizeNumber(address)

    companion object {
        @JvmStatic
        fun format(formatter: NumberFormatter, number: String?): String = formatter.format(number)

        @JvmStatic
        fun formatNumber(formatter: NumberFormatter, number: String?): String = formatter.format(number)

        @JvmStatic
        fun normalize(formatter: NumberFormatter, address: String?): String = formatter.normalize(address)
    }
}
