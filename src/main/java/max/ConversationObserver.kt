package max

import android.app.Activity
import android.database.ContentObserver
import android.os.Handler
import com.cysadex.im.frontend.conversation.IMFragment

/**
 * Watches a conversation in the chat store for its screen: the chat fragment rechecks whether
 * messages can be sent (a group may have been left or closed); an activity redraws its menu.
 */
class ConversationObserver(private val target: Any, handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        when (target) {
            is IMFragment -> target.updateSendEnabled()
            is Activity -> target.invalidateOptionsMenu()
        }
    }
}
