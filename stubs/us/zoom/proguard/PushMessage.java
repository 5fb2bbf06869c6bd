// Stand-in for the meeting SDK's PushMessage, which the host provides: a push notification's command and data.
package us.zoom.proguard;

public class PushMessage<T> {
    private final int cmd;
    private final T data;

    public PushMessage(int cmd, T data) {
        this.cmd = cmd;
        this.data = data;
    }

    public int getCmd() {
        return cmd;
    }

    public T getData() {
        return data;
    }
}
