package max

/**
 * Formats phone numbers for display and for the log.
 */
class PhoneNumberFormatter {

    /**
     * Masks every run of five or more digits in [text], spaces, dashes and brackets between them
     * included, but its last three digits, so a log line can show
     * which number was used without giving it away: 01234567890 becomes xxxxxxxx890.
     */
    fun formatForLog(text: String): String {
        return LONG_DIGIT_RUN.replace(text) { match ->
            val digits = match.value
            var remaining = digits.count { it.isDigit() }
            digits.map { c -> if (c.isDigit() && remaining-- > 3) 'x' else c }.joinToString("")
        }
    }

    /** The number as the phone shows numbers of its country; unchanged when it can't be formatted. */
    fun format(number: String): String =
        android.telephony.PhoneNumberUtils.formatNumber(number, java.util.Locale.getDefault().country) ?: number

    companion object {
        private val LONG_DIGIT_RUN = Regex("\\d(?:[ ()\\-]*\\d){4,}")

        @JvmField
        val instance = PhoneNumberFormatter()

        /** A number as the log may show it (see [formatForLog]); null gives "null". */
        @JvmStatic
        fun safelyRedactPhoneNumber(number: String?): String = number?.let { instance.formatForLog(it) } ?: "null"

        /** Same as [safelyRedactPhoneNumber] (for Kotlin callers; Java has the instance format). */
        fun format(number: String?): String = safelyRedactPhoneNumber(number)
        /** The number masked for the log (see formatForLog). */
        @JvmStatic
        fun mask(number: String): String = instance.formatForLog(number)

        /** The number masked for the log (see formatForLog). */
        @JvmStatic
        fun redactPhoneNumber(number: String?): String = if (number == null) "null" else instance.formatForLog(number)

        /** A contact's numbers (the map's values), each masked for the log. */
        fun formatAll(numbers: Map<String, String>): String = numbers.values.joinToString(", ", "[", "]") { safelyRedactPhoneNumber(it) }
    }
}
