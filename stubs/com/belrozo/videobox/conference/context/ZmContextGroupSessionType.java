// Stand-in for the meeting SDK's ZmContextGroupSessionType, which the host provides: the meeting screen groups.
package com.belrozo.videobox.conference.context;

public enum ZmContextGroupSessionType {
    CONF_MAIN,
    CONF_VIDEO_EFFECTS
}
