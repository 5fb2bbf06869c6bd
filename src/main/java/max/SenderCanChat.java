package max;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Whether a message's sender is a contact who can chat: chat is on and the app's contact with
 * this key has a chat address. Reads the contacts database.
 */
public final class SenderCanChat extends Lambda implements Function2 {
    public final MessageListAdapter adapter;
    public final String contactKey;

    public SenderCanChat(MessageListAdapter adapter, String contactKey, Continuation<?> continuation) {
        super(2);
        this.adapter = adapter;
        this.contactKey = contactKey;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.contactKey == null || this.adapter.getSettings().isChatRestricted()) {
            return Boolean.FALSE;
        }
        ContactInfo contact = this.adapter.getSettings().findContact(this.contactKey);
        return Boolean.valueOf(contact != null && contact.chatAddress != null);
    }
}
