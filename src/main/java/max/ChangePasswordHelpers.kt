package max

import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import com.cysadex.login.changepassword.ChangeExpiredPasswordActivity

/** Key kinds on the change password screen; 0: enter in the confirm field submits. */
class ConfirmKeyHandler(private val target: Any, private val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (kind == 0 && keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            (target as ChangeExpiredPasswordActivity).submitNewPassword()
            return true
        }
        return false
    }
}

/** The change password screen's log out item: logs the user out. */
internal class LogoutMenuClickHandler(private val activity: ChangeExpiredPasswordActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        Logger2(LogoutMenuClickHandler::class.java).userAction("Clicked 'Log out' on change password screen")
        activity.accountStore.logout("User logged out from the change password screen")
        activity.finish()
        return true
    }
}

/** Menu item set-up. */
object MenuItemHelper {
    /** Shows [item] as an action in the toolbar ([always]) or in the overflow. */
    @JvmStatic
    fun setUpMenuItem(item: MenuItem, always: Boolean, activity: android.app.Activity) {
        // Called while the menu is being created, so the menu is not invalidated here (that would
        // create it again, and again).
        item.setShowAsAction(if (always) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
    }
}

/**
 * The change password screen's reset buttons: shown when the provider offers password reset, else
 * hidden with their text.
 */
object ResetButtonsHelper {
    @JvmStatic
    fun setUpButtons(activity: android.app.Activity, forgottenDetailsButton: View?, forgottenDetailsText: View?, resetAccountButton: View?) {
        val usingReset = AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.UsingPasswordReset", false)
        val visibility = if (usingReset) View.VISIBLE else View.GONE
        forgottenDetailsText?.visibility = visibility
        resetAccountButton?.visibility = visibility
        // The screen's own reset button opens the reset screen; the forgotten-details link is not used here.
        forgottenDetailsButton?.visibility = View.GONE
    }
}
