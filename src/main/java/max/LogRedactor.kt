package max

/**
 * The log's masker under the name the contacts and chat screens use: hands on to [Redactor]. An
 * object rather than a typealias so Java callers (LogRedactor.INSTANCE) can name it.
 */
object LogRedactor {
    @JvmStatic
    fun add(value: String?) = Redactor.add(value)

    @JvmStatic
    fun redact(value: String?): String = Redactor.redact(value)

    @JvmStatic
    fun redactAll(text: String?): String = Redactor.redactAll(text)
}
