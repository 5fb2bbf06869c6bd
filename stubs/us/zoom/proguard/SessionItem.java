// Stand-in for the meeting SDK's SessionItem, which the host provides: a chat session (id and whether it is a group).
package us.zoom.proguard;

public class SessionItem {
    private String sessionId;
    private boolean group;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
