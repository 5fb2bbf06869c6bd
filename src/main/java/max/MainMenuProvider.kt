package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.cysadex.main.frontend.MainActivity

/**
 * The main screen's options menu. Its actions are the toolbar's own buttons (search, rating,
 * profile and settings), so the menu has no items of its own.
 */
class MainMenuProvider(private val activity: MainActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
