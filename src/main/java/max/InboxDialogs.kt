package max

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import com.cysadex.cp.SonicNet_724.R

/** Column indexes of the message list cursor under the names the inbox uses (see CursorColumns). */
object MessageColumns {
    /** The message's kind: 0 voicemail, 3 fax, 4 video message. */
    const val COL_STATUS = CursorColumns.TYPE
    /** 1 once heard (read). */
    const val COL_HEARD = CursorColumns.READ
}

/** The inbox's own menu items: refresh the list, delete all messages. */
class InboxMenuProvider(private val fragment: InboxListFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.inbox_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.inbox_refresh -> {
            fragment.refreshList()
            true
        }
        R.id.inbox_delete_all -> {
            fragment.clearAllMessages()
            true
        }
        else -> false
    }
}

/** Asks before a message is deleted for good (no trash); Delete deletes it in the target inbox. */
class ConfirmDeleteDialogFragment : BaseDialogFragment() {
    var messageId: Long = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { messageId = it.getLong(KEY_ID, -1) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_ID, messageId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirm_delete_message)
            .setPositiveButton(R.string.menu_delete_message) { _, _ ->
                @Suppress("DEPRECATION")
                (targetFragment as? InboxListFragment)?.deleteMessage2(messageId)
            }
            .setNegativeButton(R.string.global_Cancel, null)
            .create()
    }

    companion object {
        private const val KEY_ID = "message id"

        @JvmField
        val LOG = Logger2(ConfirmDeleteDialogFragment::class.java)
    }
}
