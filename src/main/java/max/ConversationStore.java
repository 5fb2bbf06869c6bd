package max;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.cysadex.im.IMProvider;

/**
 * The engine's writes to the chat store (IMProvider): new messages and their delivery state.
 */
public final class ConversationStore {

    public static final Logger2 LOG = new Logger2(ConversationStore.class);

    /** delivery_state values */
    public static final int DELIVERY_SENT = 0;
    public static final int DELIVERY_FAILED = 1;
    public static final int DELIVERY_PENDING = 2;

    public final ContentResolver resolver;

    public ConversationStore(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** Adds a message row to a conversation; the answer is messages/<conversation id>/<_id>. */
    public Uri insert(String conversationId, ContentValues values) {
        return resolver.insert(IMProvider.conversationUri(conversationId), values);
    }

    /** Records the outcome of sending message databaseId, with the stanza id it went out under. */
    public void setDeliveryState(String conversationId, long databaseId, int state, String remoteId) {
        ContentValues values = new ContentValues(2);
        values.put("delivery_state", state);
        if (remoteId != null) {
            values.put("remote_id", remoteId);
        }
        resolver.update(IMProvider.conversationUri(conversationId), values, "_id = ?",
                new String[]{String.valueOf(databaseId)});
    }
}
