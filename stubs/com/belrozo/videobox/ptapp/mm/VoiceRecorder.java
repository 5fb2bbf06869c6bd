// Stand-in for the meeting SDK's VoiceRecorder, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

public class VoiceRecorder {
    public static boolean isAudioV2InMsg() {
        HostCallLog.record("VoiceRecorder.isAudioV2InMsg");
        return false;
    }
}
