package max

import java.net.URLEncoder

/** Makes values safe to write into the log (one line, no raw user text). */
object LogSanitizer {
    @JvmStatic
    fun urlEncode(value: String?): String = if (value == null) "null" else URLEncoder.encode(value, "UTF-8")
}
