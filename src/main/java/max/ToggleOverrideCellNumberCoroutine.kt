/*
 * Sets the calling-mode activity's override-cell-number option through its view model, as a
 * suspend function taking a CoroutineScope, and shows an error toast when the request fails.
 */
package max

import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CallingModeActivity
import kotlinx.coroutines.CoroutineScope

class ToggleOverrideCellNumberCoroutine(

    private val activity: CallingModeActivity,
    private val enabled: Boolean

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val vm = activity.viewModel
        val result = vm.setOverrideCellNumber(enabled)

        when (result) {

            is RequestResult.Failure -> {
                CallingModeActivity.LOG.log("Network request failed, display an error toast", 4)
                val toastMessage =
                    when (result.error) {

                        RequestError.Network -> R.string.network_error_generic

                        else -> R.string.meeting_error_server

                    }

                val value = activity.errorToastProvider.value
                value.show(toastMessage)
            }

            else -> {}
        }
    }
}
