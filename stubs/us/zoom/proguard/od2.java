// Stand-in for the meeting SDK's user status message (us.zoom.proguard.od2), which the host provides: a(): the ZmMeetingExternalMsgType ordinal of the change, b(): the user it is about.
package us.zoom.proguard;

public class od2 {
    private final int type;
    private final long userId;

    public od2(int type, long userId) {
        this.type = type;
        this.userId = userId;
    }

    public int a() {
        return type;
    }

    public long b() {
        return userId;
    }
}
