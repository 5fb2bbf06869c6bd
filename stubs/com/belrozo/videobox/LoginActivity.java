// Stand-in for the meeting SDK's LoginActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

public class LoginActivity extends us.zoom.uicommon.activity.ZMActivity {
}
