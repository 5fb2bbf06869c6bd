package max;

import android.database.Cursor;

import com.cysadex.im.IMProvider;

import java.util.List;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/**
 * What the IM intent handler asks about the account's IM set-up and its conversations: whether
 * IM is on and provisioned through CommPortal, and who a conversation's participants are.
 */
public final class ImConfig {
    public final IMProcessor processor;

    public ImConfig(IMProcessor processor) {
        this.processor = processor;
    }

    private ImSettings settings() {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .getOrNull(Reflection.getOrCreateKotlinClass(ImSettings.class), null, null);
    }

    public boolean isImEnabled() {
        ImSettings settings = settings();
        return settings != null && settings.determineImEnabled();
    }

    /** The IM account is provisioned through CommPortal (its credentials come from SIP provisioning). */
    public boolean isCpProvisioned() {
        ImSettings settings = settings();
        return settings != null && settings.isCommPortalProvisioning();
    }

    /** Conversations keep their items in IMProvider's item map, by contact. */
    public boolean isItemMapEnabled() {
        return true;
    }

    /** The address a one-to-one conversation is with: its last message's remote_jid, else the id itself. */
    public String getRemoteAddress(String conversationId) {
        Cursor cursor = processor.contentResolver.query(IMProvider.conversationUri(conversationId),
                new String[]{"remote_jid"}, "remote_jid IS NOT NULL", null, "date DESC, _id DESC");
        try {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return conversationId;
    }

    /** Who a message of the conversation goes to: a group chat's occupants, else its one address. */
    public String[] getParticipants(String conversationId) {
        if (ConversationIdUtils.isGroupConversation(conversationId)) {
            List<String> occupants = RecipientNameFormatter.DEFAULT.getParticipants(conversationId);
            return occupants.toArray(new String[0]);
        }
        return new String[]{getRemoteAddress(conversationId)};
    }

    /** The kind (ConversationTypes) the conversations share, MIXED when they differ. */
    public int getConversationType(String[] conversationIds) {
        int type = -1;
        for (String conversationId : conversationIds) {
            int next = ConversationTypes.typeOf(conversationId);
            if (type == -1) {
                type = next;
            } else if (type != next) {
                return ConversationTypes.MIXED;
            }
        }
        return type == -1 ? ConversationTypes.CONTACT : type;
    }
}
