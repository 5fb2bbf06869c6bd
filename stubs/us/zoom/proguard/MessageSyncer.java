// Stand-in for the meeting SDK's MessageSyncer, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class MessageSyncer {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final MessageSyncer instance = new MessageSyncer();

        public MessageSyncer getInstance() {
            return instance;
        }
    }
    public void onMSGDBExistence(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
        HostCallLog.record("MessageSyncer.onMSGDBExistence", a0, a1, a2, a3);
    }

    public void onThreadContextSynced(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        HostCallLog.record("MessageSyncer.onThreadContextSynced", a0, a1, a2);
    }

    public void onChatSessionUnreadCountReady() {
        HostCallLog.record("MessageSyncer.onChatSessionUnreadCountReady");
    }

    public void onReceiveMsg(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("MessageSyncer.onReceiveMsg", a0, a1);
    }

    public void onXMPPConnect() {
        HostCallLog.record("MessageSyncer.onXMPPConnect");
    }
}
