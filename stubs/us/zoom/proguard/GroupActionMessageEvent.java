// Stand-in for the meeting SDK's GroupActionMessageEvent, which the host provides: the EventBus event naming a stored group action message.
package us.zoom.proguard;

public class GroupActionMessageEvent {
    public final String groupId;
    public final String messageId;

    public GroupActionMessageEvent(String groupId, String messageId) {
        this.groupId = groupId;
        this.messageId = messageId;
    }
}
