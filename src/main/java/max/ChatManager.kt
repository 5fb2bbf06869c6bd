package max

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Whether the user should be signed in to chat (IM), as the IM settings say. */
class ChatManager : KoinComponent {
    fun isSignedIn(shouldLogReason: Boolean): Boolean = get<ImHelper>().isSignedInForIm(shouldLogReason)
}
