package max

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Masks personal data (numbers, addresses, names, subjects) before it goes into the log, with the
 * same salted tokens as ChatAddressFormatter, so lines about the same value can still be matched
 * up; values registered with add are also masked wherever they appear in text given to redactAll.
 */
object Redactor {
    private val known = CopyOnWriteArraySet<String>()

    /** Remembers a value that must not appear in the log (ignored if null or shorter than 3). */
    @JvmStatic
    fun add(value: String?) {
        if (value != null && value.length >= 3) {
            known.add(value)
        }
    }

    @JvmStatic
    fun redact(value: String?): String = ChatAddressFormatter.format(value)

    /** The text with every remembered value masked. */
    @JvmStatic
    fun redactAll(text: String?): String {
        var result = text ?: return "null"
        for (value in known.sortedByDescending { it.length }) {
            result = result.replace(value, redact(value))
        }
        return result
    }
}
