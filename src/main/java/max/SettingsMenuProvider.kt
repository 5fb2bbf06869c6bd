package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.get

/**
 * The settings screen's menu: "Refresh", which loads the settings again, and "Log out", which logs
 * the user out through the logout handler (EventNotifier.canLogout) unless a call or meeting
 * blocks it, when LogoutBlockedDialog says so.
 */
class SettingsMenuProvider(private val fragment: SettingsFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, ITEM_REFRESH, Menu.NONE, "Refresh")
        menu.add(Menu.NONE, ITEM_LOG_OUT, Menu.NONE, R.string.settings_log_out)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == ITEM_LOG_OUT) {
            SettingsFragment.LOG.userAction("Selected 'Log out'")
            if (fragment.get<EventNotifier>().canLogout(false) != null) {
                LogoutBlockedDialog().show(fragment.parentFragmentManager, "LogoutBlockedDialog")
            } else {
                fragment.requireActivity().finish()
            }
            return true
        }
        if (menuItem.itemId != ITEM_REFRESH) {
            return false
        }
        SettingsFragment.LOG.log("Selected 'Refresh'", 4)
        fragment.onRefresh()
        return true
    }

    companion object {
        private const val ITEM_REFRESH = 1
        private const val ITEM_LOG_OUT = 2
    }
}
