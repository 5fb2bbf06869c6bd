package max

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The contacts with a chat address, to link one to a chat: a tap returns the contact's chat
 * address and name to the calling screen.
 */
class ChooseChatFragment : AbstractContactsListFragment() {

    override fun isListed(contact: ContactInfo): Boolean = !contact.chatAddress.isNullOrEmpty()

    override fun onContactSelected(view: View, contact: ContactInfo) {
        log.userAction("Chose chat address of a contact")
        val result = Intent()
        result.putExtra(EXTRA_CHAT_ADDRESS, contact.chatAddress)
        result.putExtra(EXTRA_NAME, contact.name)
        val host = getHostActivity()
        host.setResult(Activity.RESULT_OK, result)
        host.finish()
    }

    companion object {
        const val EXTRA_CHAT_ADDRESS = "ChatAddress"
        const val EXTRA_NAME = "ContactNameKey"
    }

    /** Turns the list's search mode on or off. */
    fun setSearching(searching: Boolean) = setSearchMode(searching)
}
