/*
 * Finds the contacts for the call task's address and checks whether any has non-empty photo data.
 * It then updates the background on the main dispatcher. A null task or address does nothing.
 */
package max

import android.view.View
import com.cysadex.call.frontend.BaseCallActivity
import kotlinx.coroutines.withContext

class MergedCallAvatarUpdater(
    private val contact: CallBarTask?,
    private val activity: BaseCallActivity,
    private val view: View
) {
    suspend fun update() {
        val task = contact ?: return
        val address = task.address ?: return
        val addr = (activity.platformSettings.value as PlatformSettings).lookupContacts(address)
        val isImported = addr.any {
            it.photoData?.isNotEmpty() == true
        }

        withContext(activity.dispatchers.main) {
            MergedCallBackgroundUpdater(isImported, view).update()
        }
    }
}
