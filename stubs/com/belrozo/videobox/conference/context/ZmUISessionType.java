// Stand-in for the meeting SDK's ZmUISessionType, which the host provides: the meeting UI sessions listeners join.
package com.belrozo.videobox.conference.context;

public enum ZmUISessionType {
    Video_Effects,
    Immersive
}
