package max

/** Makes values safe to log: long digit runs (phone numbers, meeting ids) are masked. */
object LogFormatter {

    @JvmStatic
    fun toLogSafe(value: String?): String =
        if (value == null) "null" else PhoneNumberFormatter.instance.formatForLog(value)

    fun formatAddress(value: String?): String = toLogSafe(value)

    fun formatList(values: List<String?>?): String =
        values?.joinToString(prefix = "[", postfix = "]") { toLogSafe(it) } ?: "null"
}
