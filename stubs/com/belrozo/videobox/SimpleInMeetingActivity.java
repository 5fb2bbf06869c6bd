// Stand-in for the meeting SDK's SimpleInMeetingActivity, which the host provides.
package com.belrozo.videobox;

public class SimpleInMeetingActivity extends us.zoom.uicommon.activity.ZMActivity {
}
