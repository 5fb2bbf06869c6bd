// Stand-in for the meeting SDK's ZmConfUICmdType, which the host provides: the kinds of meeting UI commands.
package com.belrozo.videobox.conference.model.message;

public enum ZmConfUICmdType {
    FACE_MAKEUP_DATA_DOWNLOADED,
    VIDEO_EFFECTS_CHANGED
}
