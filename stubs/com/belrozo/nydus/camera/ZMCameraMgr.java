// Stand-in for the meeting SDK's ZMCameraMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.nydus.camera;

import us.zoom.proguard.HostCallLog;

public class ZMCameraMgr {
    public static void onUserApproveCameraPermission() {
        HostCallLog.record("ZMCameraMgr.onUserApproveCameraPermission");
    }

    public static int getNumberOfCameras() {
        return android.hardware.Camera.getNumberOfCameras();
    }
}
