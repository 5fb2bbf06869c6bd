// Stand-in for the meeting SDK's ZmVirtualBackgroundFragment, which the host provides.
package com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.HostCallLog;

public class ZmVirtualBackgroundFragment {
    public static Fragment newInstance() {
        HostCallLog.record("ZmVirtualBackgroundFragment.newInstance");
        return null;
    }
}
