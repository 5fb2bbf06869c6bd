/*
 * Listens for the messages-changed broadcast on either the video or the regular messages URI. When
 * it arrives, it notifies the listener if the user is logged in and the state allows it, and
 * otherwise it only logs.
 */
package max;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public final class MessagesChangedReceiver extends IntentFilterReceiver {
    public static final Logger2 logger = new Logger2(MessagesChangedReceiver.class);
    public final MessagesChangedListener listener;
    /**
     * Decides whether the filter matches the video messages URI or the regular one.
     */
    public final boolean useVideoUri;

    public MessagesChangedReceiver(MessagesChangedListener listener, boolean useVideoUri) {
        this.listener = listener;
        this.useVideoUri = useVideoUri;
    }

    @Override
    public final IntentFilter createFilter() {
        Uri uri;
        if (this.useVideoUri) {
            uri = MessageUris.videoMessagesUri;
        } else {
            uri = MessageUris.messagesUri;
        }
        IntentFilter intentFilter = new IntentFilter("com.cysadex.cp.SonicNet_724.MESSAGES_CHANGED");
        intentFilter.addDataScheme(uri.getScheme());
        // A null port matches the host on any port.
        intentFilter.addDataAuthority(uri.getHost(), null);
        // 0 is PatternMatcher.PATTERN_LITERAL, so only this exact path matches.
        intentFilter.addDataPath(uri.getPath(), 0);
        return intentFilter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The listener is called only when logged in and the state is not 4; in every other case
        // the broadcast is just logged.
        if (LegalDocs.isLoggedIn() && LegalDocs.getState() != 4) {
            logger.log("Messages changed broadcast received", 4);
            this.listener.onMessagesChanged();
            return;
        }
        logger.log("Messages changed broadcast ignored - not logged in", 4);
    }
}
