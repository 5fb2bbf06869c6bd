package max;

import android.net.Uri;

/**
 * The URIs the mailbox's message lists are known by: the data of the messages-changed broadcast
 * names the folder that changed. The authority is the messages sync authority
 * (@string/messages_sync_authority).
 */
public final class MessageUris {
    public static final String AUTHORITY = "com.cysadex.cp.SonicNet_724.messages";

    /** The inbox (folder 1). */
    public static final Uri messagesUri = Uri.parse("content://" + AUTHORITY + "/messages");

    /** The deleted folder (folder 2), which MessagesChangedReceiver picks for folder type 2. */
    public static final Uri videoMessagesUri = Uri.parse("content://" + AUTHORITY + "/deleted_messages");

    private MessageUris() {
    }

    /** The URI of a folder's list. */
    public static Uri forFolder(int folder) {
        return folder == 2 ? videoMessagesUri : messagesUri;
    }
}
