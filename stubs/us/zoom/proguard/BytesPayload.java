// Stand-in for the meeting SDK's BytesPayload, which the host provides: a broadcast payload holding one value.
package us.zoom.proguard;

import java.io.Serializable;

public class BytesPayload implements Serializable {
    private final byte[] value;

    public BytesPayload(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }
}
