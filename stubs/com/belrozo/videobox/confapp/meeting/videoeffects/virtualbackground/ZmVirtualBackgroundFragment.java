// Stand-in for the meeting SDK's ZmVirtualBackgroundFragment, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and gives the Backgrounds tab an empty page.
package com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.HostCallLog;

public class ZmVirtualBackgroundFragment {
    public static Fragment newInstance() {
        HostCallLog.record("ZmVirtualBackgroundFragment.newInstance");
        return new Fragment();
    }
}
