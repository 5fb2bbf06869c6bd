// Stand-in for the meeting SDK's IDefaultConfContext, which the host provides (native): the current meeting's id and its item.
package com.belrozo.videobox.conference.jni.confinst;

import us.zoom.proguard.HostCallLog;

public interface IDefaultConfContext {
    /** The meeting's details as the host keeps them. */
    interface MeetingItem {
        boolean getIsEventDirectMeeting();

        boolean getIsWebinar();

        long getMeetingNumber();
    }

    String getMeetingId();

    MeetingItem getMeetingItem();
    boolean isVideoVirtualBkgndEnabled();

    boolean isVideoFilterEnabled();

    boolean isVideoStudioEffectEnabled();

    boolean isVideo3DAvatarEnabled();
}
