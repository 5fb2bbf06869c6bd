// Stand-in for the meeting SDK's VoiceRecorder, which the host provides.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

public class VoiceRecorder {
    public static boolean isAudioV2InMsg() {
        HostCallLog.record("VoiceRecorder.isAudioV2InMsg");
        return false;
    }
}
