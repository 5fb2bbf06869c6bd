// Stand-in for the meeting SDK's IntPayload, which the host provides: a broadcast payload holding one value.
package us.zoom.proguard;

import java.io.Serializable;

public class IntPayload implements Serializable {
    private final Integer value;

    public IntPayload(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
