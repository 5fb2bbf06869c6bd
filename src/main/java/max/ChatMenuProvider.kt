package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The chat tab's part of the main screen's options menu, shown while the tab is resumed. The
 * conversations' own actions are on their context menu; the tab adds no options of its own.
 */
class ChatMenuProvider(private val fragment: ChatListFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
