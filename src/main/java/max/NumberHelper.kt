package max

import android.content.Context
import android.content.Intent
import com.cysadex.call.frontend.MakeCallActivity

/**
 * Places calls for the screens: every call goes through MakeCallActivity, which picks how the
 * number is dialled. The companion tells which numbers must go to the phone's own dialler.
 */
class NumberHelper(private val context: Context) {

    /** Dials [number] (shown as [name]); [origin] is reported as where the call was made from. */
    fun makeCall(number: String?, name: String?, source: Any?, origin: String?, formatFirst: Boolean) {
        LOG.log("Make call from $source to " + ChatAddressFormatter.mask(number), 4)
        val intent = Intent(context, MakeCallActivity::class.java)
            .putExtra(Intent.EXTRA_PHONE_NUMBER, number)
            .putExtra("calling_from", origin)
            .putExtra("format_before_dial", formatFirst)
        // A number without a name has no display string (the make-call screen reads every extra).
        name?.let { intent.putExtra("display_string", it) }
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** As [makeCall]; [host] and [requestCode] name the screen that asked. */
    fun makeCall(number: String?, name: String?, source: Any?, origin: String?, host: Any?, requestCode: Int, formatFirst: Boolean) =
        makeCall(number, name, source, origin, formatFirst)

    /** A call the user started by tapping a number they can see (voicemail, history …). */
    fun initiateUserAccessibleCall(number: String?, name: String?, source: Any?, origin: String?, host: Any?, requestCode: Int, formatFirst: Boolean) =
        makeCall(number, name, source, origin, formatFirst)

    /** A call from a list entry, dialled as stored. */
    fun placeCall(number: String?, name: String?, source: Any?, origin: String?) =
        makeCall(number, name, source, origin, false)

    companion object {
        private val LOG = Logger2(NumberHelper::class.java)

        /** Emergency numbers in use around the world. */
        private val EMERGENCY_NUMBERS = setOf("911", "112", "999", "000", "08", "110", "118", "119")

        private fun digitsOf(number: String?): String =
            number?.filter { it.isDigit() || it == '*' || it == '#' || it == '+' } ?: ""

        @JvmStatic
        fun isEmergencyNumber(number: String?): Boolean = digitsOf(number) in EMERGENCY_NUMBERS

        /**
         * Numbers only the phone's own dialler can handle: emergency numbers and service codes
         * (MMI/USSD, starting with * or #).
         */
        @JvmStatic
        fun isNativeNumber(number: String?): Boolean {
            val digits = digitsOf(number)
            return isEmergencyNumber(digits) || digits.startsWith("*") || digits.startsWith("#")
        }

        /** True for an address that is a phone number (digits with an optional leading +, 3 or more). */
        @JvmStatic
        fun isPhoneNumber(address: String?): Boolean {
            val text = address?.replace(Regex("[\\s().-]"), "") ?: return false
            return text.matches(Regex("\\+?[0-9]{3,}"))
        }
    }
}
