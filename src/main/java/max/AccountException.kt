package max

import android.content.Context
import android.widget.Toast

/** The user's account could not be read or used; [handle] tells the user. */
class AccountException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    fun handle(context: Context) {
        LOG.log("Account problem: $message", 5)
        val text = message
        if (!text.isNullOrEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private val LOG = Logger2(AccountException::class.java)
    }
}
