package max

import android.Manifest
import android.accounts.Account
import android.view.View
import com.cysadex.common.frontend.TextAndCheckboxView

/**
 * Clicks on the rows of the contacts display settings. The kind picks the row:
 * 5, an account row: toggles its checkbox and shows or hides that account's contacts;
 * 6, the "other accounts" row: asks for the contacts permission, so the other accounts can be listed.
 */
class AccountClickHandler(
    private val fragment: ContactsSettingsFragment,
    private val account: Account?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                // The row hands its listener to its clickable area, whose parent it is.
                val row = view as? TextAndCheckboxView ?: view.parent as TextAndCheckboxView
                row.toggle()
                LOG.userAction("Changed account visibility to " + row.isChecked)
                fragment.getContactsDisplay().setAccountVisible(account!!, row.isChecked)
            }
            6 -> {
                LOG.userAction("Clicked other accounts")
                fragment.permissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS))
            }
        }
    }

    companion object {
        private val LOG = Logger2(AccountClickHandler::class.java)
    }
}
