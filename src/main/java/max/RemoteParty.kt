package max

import android.content.Context

/**
 * The far end of a call as its SIP URI names it, e.g. "\"Ann Smith\" <sip:2025550100@host;user=phone>":
 * number is the user part of the URI (of a sip:, sips: or tel: URI; empty when there is none) and
 * displayName the quoted or bare display name, else the number.
 */
class RemoteParty(context: Context, remoteUri: String?) {

    @JvmField
    val number: String

    @JvmField
    val displayName: String

    init {
        val uri = remoteUri?.trim().orEmpty()
        val open = uri.indexOf('<')
        val close = uri.lastIndexOf('>')
        val address = if (open >= 0 && close > open) uri.substring(open + 1, close) else uri
        var name = if (open > 0) uri.substring(0, open).trim() else ""
        if (name.length >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
            name = name.substring(1, name.length - 1)
        }
        var user = address.substringBefore(';')
        for (scheme in arrayOf("sips:", "sip:", "tel:")) {
            if (user.startsWith(scheme, ignoreCase = true)) {
                user = user.substring(scheme.length)
                break
            }
        }
        number = user.substringBefore('@')
        displayName = name.ifEmpty { number }
    }
}
