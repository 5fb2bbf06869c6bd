// Stand-in for the meeting SDK's IMCallPayload, which the host provides: an IM call event for the meeting process (type and the invitation's bytes).
package us.zoom.proguard;

import java.io.Serializable;

public class IMCallPayload implements Serializable {
    public final int type;
    public final byte[] data;

    public IMCallPayload(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
