package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/** The call history tab's menu: "Clear call history", which asks first (ClearCallLogDialogFragment). */
class CallLogMenuProvider(private val fragment: CallLogFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, ITEM_CLEAR, Menu.NONE, "Clear call history")
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != ITEM_CLEAR) {
            return false
        }
        CallLogFragment.LOG.log("Selected 'Clear call history'", 4)
        val dialog = CallLogFragment.ClearCallLogDialogFragment()
        // The confirmation clears the list of its target fragment.
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(fragment, 0)
        dialog.show(fragment.parentFragmentManager, "clear call log")
        return true
    }

    companion object {
        private const val ITEM_CLEAR = 1
    }
}
