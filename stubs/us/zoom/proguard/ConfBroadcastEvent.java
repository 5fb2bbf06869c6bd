// Stand-in for the meeting SDK's ConfBroadcastEvent, which the host provides: an event broadcast to the meeting process (type and payload).
package us.zoom.proguard;

import java.io.Serializable;

public class ConfBroadcastEvent implements Serializable {
    private final int type;
    private final Object payload;

    public ConfBroadcastEvent(int type) {
        this(type, null);
    }

    public ConfBroadcastEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }
}
