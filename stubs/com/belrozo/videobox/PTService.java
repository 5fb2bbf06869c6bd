// Stand-in for the meeting SDK's PTService, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox;

public class PTService {
    public static final String ACTION_START_FOREGROUND = "us.zoom.videomeetings.action.START_FOREGROUND";
    public static final String ACTION_STOP_FOREGROUND = "us.zoom.videomeetings.action.STOP_FOREGROUND";
}
