// Stand-in for the meeting SDK's JoinByURLActivity, which the host provides.
package com.belrozo.videobox;

public class JoinByURLActivity extends us.zoom.uicommon.activity.ZMActivity {
}
