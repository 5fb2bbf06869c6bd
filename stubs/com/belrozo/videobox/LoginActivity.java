// Stand-in for the meeting SDK's LoginActivity, which the host provides.
package com.belrozo.videobox;

public class LoginActivity extends us.zoom.uicommon.activity.ZMActivity {
}
