// Stand-in for the meeting SDK's SimpleInMeetingActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

public class SimpleInMeetingActivity extends us.zoom.uicommon.activity.ZMActivity {
}
