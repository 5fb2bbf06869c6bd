package max

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The block SasActivity launches when the user asks for the validation SMS again: requests a new
 * code for the number the first one went to, then dismisses the progress dialog and keeps the new
 * SAS header (on failure the user is told and may try again).
 */
class ResendValidationSmsCoroutine(
    private val activity: SasActivity,
    @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?>, KoinComponent {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { resend() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun resend() {
        val number = activity.e164Number ?: activity.userName ?: ""
        SasActivity.LOG.log("Requesting the validation SMS again", 4)
        get<OtpRequester>().requestOtp(number, object : OtpRequester.OtpRequestCallback {
            override fun onOtpRequestResult(result: Int, sasHeader: String?) {
                activity.getProgressDialog().dismiss()
                if (result == 200) {
                    activity.sasHeader = sasHeader
                } else {
                    SasActivity.LOG.log("Validation SMS request failed: $result", 5)
                    get<MessageDisplayer>().show(com.cysadex.cp.SonicNet_724.R.string.otp_request_failed_default)
                }
            }
        })
    }
}
