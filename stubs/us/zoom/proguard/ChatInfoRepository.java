// Stand-in for the meeting SDK's ChatInfoRepository, which the host provides: keeps the group action messages written into chats (a new one per add, replaced per update) and answers whether each was stored.
package us.zoom.proguard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps action messages in insertion order under the key groupId + "/" + messageId. Add refuses a
 * null id or a key already stored. Update refuses only a null id and otherwise overwrites. Get
 * looks up the same key and gives null when nothing is stored.
 */
public class ChatInfoRepository extends BaseRepository {
    public static class ActionMessage {
        public final int type;
        public final String groupId;
        public final String messageId;
        public final String ownerJid;
        public final long time;
        public final long serverTime;
        public final long prevMessageTime;
        public final String text;

        ActionMessage(int type, String groupId, String messageId, String ownerJid, long time, long serverTime, long prevMessageTime, String text) {
            this.type = type;
            this.groupId = groupId;
            this.messageId = messageId;
            this.ownerJid = ownerJid;
            this.time = time;
            this.serverTime = serverTime;
            this.prevMessageTime = prevMessageTime;
            this.text = text;
        }
    }

    private final Map<String, ActionMessage> messages = new LinkedHashMap<>();

    public synchronized boolean addActionMessage(int type, String groupId, String messageId, String ownerJid, long time, long serverTime, long prevMessageTime, String text) {
        if (groupId == null || messageId == null) {
            return false;
        }
        String key = groupId + "/" + messageId;
        if (messages.containsKey(key)) {
            return false;
        }
        messages.put(key, new ActionMessage(type, groupId, messageId, ownerJid, time, serverTime, prevMessageTime, text));
        return true;
    }

    public synchronized boolean updateActionMessage(int type, String groupId, String messageId, String ownerJid, long time, long serverTime, long prevMessageTime, String text) {
        if (groupId == null || messageId == null) {
            return false;
        }
        messages.put(groupId + "/" + messageId, new ActionMessage(type, groupId, messageId, ownerJid, time, serverTime, prevMessageTime, text));
        return true;
    }

    public synchronized ActionMessage getActionMessage(String groupId, String messageId) {
        return messages.get(groupId + "/" + messageId);
    }
}
