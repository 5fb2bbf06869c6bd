// Stand-in for the meeting SDK's ZmConfPipActivity, which the host provides.
package com.belrozo.videobox.conference.ui;

public class ZmConfPipActivity extends us.zoom.uicommon.activity.ZMActivity {
}
