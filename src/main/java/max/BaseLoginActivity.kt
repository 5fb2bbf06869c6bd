package max

import android.app.Dialog
import android.app.ProgressDialog
import com.cysadex.cp.SonicNet_724.R

/**
 * The base of the screens around logging in (such as password reset): names its screen for
 * analytics, gives the tracking of its events, and builds the wait dialog (id 20).
 */
abstract class BaseLoginActivity : BaseActivity() {

    /** The screen analytics reports this as, null for none. */
    open val screenName: CallerType? = null

    override fun trackedScreen(): CallerType? = screenName ?: super.trackedScreen()

    /** Where this screen's analytics events go. */
    fun getTracking(): Tracking = Tracking(getAnalytics())

    class Tracking(@JvmField val events: Analytics2)

    @Deprecated("Managed dialogs, as the login screens use them")
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == 20) {
            val dialog = ProgressDialog(this)
            dialog.setMessage(getString(R.string.please_wait))
            dialog.setCancelable(false)
            return dialog
        }
        @Suppress("DEPRECATION")
        return super.onCreateDialog(id)
    }
}
