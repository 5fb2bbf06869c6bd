/*
 * Adds the chat conversation menu to a menu host and handles its export item: the fragment adjusts
 * the export entry as the menu is built, and a tap exports the host IMActivity's conversation ids.
 */
package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import com.cysadex.im.frontend.conversation.IMFragment

/**
 * The chat screen's own menu items: export of the conversation's history.
 */
class SendMenuProvider(private val fragment: IMFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.chat_conversation_menu, menu)
        fragment.updateExportMenu(menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.chat_export_history) return false
        // Null ids are dropped; when the activity isn't an IMActivity or has no ids, the tap still
        // counts as handled but nothing is exported.
        val ids = (fragment.activity as? IMActivity)?.conversationIds?.filterNotNull() ?: return true
        LOG.userAction("Clicked export chat history")
        fragment.exportConversation(ids.toTypedArray())
        return true
    }

    companion object {
        private val LOG = Logger2(SendMenuProvider::class.java)
    }
}
