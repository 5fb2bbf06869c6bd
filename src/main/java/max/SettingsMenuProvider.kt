package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/** The settings screen's menu: "Refresh", which loads the settings again. */
class SettingsMenuProvider(private val fragment: SettingsFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, ITEM_REFRESH, Menu.NONE, "Refresh")
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != ITEM_REFRESH) {
            return false
        }
        SettingsFragment.LOG.log("Selected 'Refresh'", 4)
        fragment.onRefresh()
        return true
    }

    companion object {
        private const val ITEM_REFRESH = 1
    }
}
