// Stand-in for the meeting SDK's ZMCameraCharacteristic, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.nydus.camera;

public class ZMCameraCharacteristic {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
}
