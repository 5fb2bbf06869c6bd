package max

import android.util.Patterns

/** Email address checks. */
object Email {
    /** True when [address] looks like an email address. */
    @JvmStatic
    fun isValid(address: String?): Boolean =
        !address.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(address).matches()
}
