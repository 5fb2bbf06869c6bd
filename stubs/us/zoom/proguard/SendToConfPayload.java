// Stand-in for the meeting SDK's SendToConfPayload, which the host provides: data sent to the meeting process under a key.
package us.zoom.proguard;

import java.io.Serializable;

public class SendToConfPayload implements Serializable {
    public final int type;
    public final Object data;

    public SendToConfPayload(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
