// Stand-in for the meeting SDK's BOBroadcastMessageInfo, which the host provides: a message broadcast to all breakout rooms.
package us.zoom.proguard;

public class BOBroadcastMessageInfo {
    public final String message;
    public final long timestamp;

    public BOBroadcastMessageInfo(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }
}
