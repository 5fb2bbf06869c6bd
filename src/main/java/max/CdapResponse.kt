package max

import org.json.JSONException
import org.json.JSONObject

/** The CDAP server's answer to the last request. */
sealed class CdapResponse {
    object Success : CdapResponse()

    /** An error answer: its HTTP [code] and body, whose "error" names the reason. */
    class Failure(val code: Int, val body: String) : CdapResponse() {
        /** The server refused because the subscriber's account is blocked. */
        val accountBlocked: Boolean
            get() = try {
                JSONObject(body).optString("error") == "accountBlocked"
            } catch (e: JSONException) {
                false
            }
    }
}
