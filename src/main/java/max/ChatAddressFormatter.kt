package max

import android.accounts.Account
import android.os.Bundle
import java.security.MessageDigest

/**
 * De-identifies personal data (phone numbers, chat addresses, names, IDs) for the log. A value is
 * replaced by a short token made from a salted SHA-256 hash of it, so the same value gives the
 * same token within a run (lines about one contact can be followed) while the value itself can't
 * be read back. The salt is the user's own number once known (set at login).
 */
object ChatAddressFormatter {
    @JvmField
    val instance: ChatAddressFormatter = this

    /** Mixed into every hash; set to the user's number at login. */
    @Volatile
    var salt: String? = null

    /** The token for a value: "pii:" and 8 hex digits; null stays "null" and empty stays empty. */
    @JvmStatic
    fun format(value: String?): String {
        if (value == null) {
            return "null"
        }
        if (value.isEmpty()) {
            return ""
        }
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update((salt ?: "").toByteArray(Charsets.UTF_8))
        digest.update(0)
        val hash = digest.digest(value.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder("pii:")
        for (i in 0 until 4) {
            hex.append(String.format("%02x", hash[i]))
        }
        return hex.toString()
    }

    @JvmStatic fun redact(value: String?): String = format(value)
    @JvmStatic fun forLog(value: String?): String = format(value)
    @JvmStatic fun mask(value: String?): String = format(value)
    @JvmStatic fun toLogString(value: String?): String = format(value)
    @JvmStatic fun formatGroupId(value: String?): String = format(value)
    @JvmStatic fun formatForDisplay(value: String?): String = format(value)

    /** A chat address (JID): the user part is de-identified, the server is kept. */
    @JvmStatic
    fun formatJid(jid: String?): String {
        if (jid == null) {
            return "null"
        }
        val at = jid.indexOf('@')
        return if (at < 0) format(jid) else format(jid.substring(0, at)) + jid.substring(at)
    }

    @JvmStatic
    fun formatAll(values: Collection<String?>?): String =
        values?.joinToString(", ", "[", "]") { format(it) } ?: "null"

    @JvmStatic
    fun formatNumbers(values: Collection<String?>?): String = formatAll(values)

    @JvmStatic
    fun redactAccount(account: Account?): String =
        if (account == null) "null" else "Account {name=${format(account.name)}, type=${account.type}}"

    /** A Bundle's keys with each value de-identified. */
    @JvmStatic
    fun redactBundle(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        @Suppress("DEPRECATION")
        return bundle.keySet().joinToString(", ", "Bundle[{", "}]") { key -> key + "=" + format(bundle.get(key)?.toString()) }
    }

    /** A contact's numbers (the map's values), de-identified. */
    @JvmStatic
    fun formatNumbers(values: Map<String, String>?): String = formatAll(values?.values)
}
