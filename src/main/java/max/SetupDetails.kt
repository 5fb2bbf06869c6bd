package max

import android.content.Context

/** Why setting up the account's calling failed: whether trying again may help, and what to tell the user. */
interface SetupDetails {
    fun isRetryable(context: Context): Boolean

    fun getDescription(context: Context): String

    /** The result reported for this failure. */
    val result: ServiceResult
        get() = ServiceResult.ErrorResult(this)
}
