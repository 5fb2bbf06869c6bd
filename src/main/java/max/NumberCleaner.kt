package max

/** Strips a typed phone number to what can be dialled: digits, with a leading + kept. */
class NumberCleaner {

    fun clean(number: String?): String {
        val trimmed = number?.trim() ?: return ""
        val digits = trimmed.filter { it.isDigit() }
        return if (trimmed.startsWith("+")) "+$digits" else digits
    }
}
