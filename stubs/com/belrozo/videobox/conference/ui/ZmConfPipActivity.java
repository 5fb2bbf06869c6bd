// Stand-in for the meeting SDK's ZmConfPipActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox.conference.ui;

public class ZmConfPipActivity extends us.zoom.uicommon.activity.ZMActivity {
}
