/*
 * Wraps a numeric meeting id and answers the IBOMeeting queries by looking it up in the
 * BOController singleton. An id of 0 makes every getter return null.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.internal.BOController;
import us.zoom.sdk.IBOMeeting;

public class BoMeetingInfo implements IBOMeeting {
    private long boMeetingId;

    public BoMeetingInfo(long boMeetingId) {
        this.boMeetingId = boMeetingId;
    }
    
    @Override
    public String getBoId() {
        if (boMeetingId == 0) {
            return null;
        }
        return BOController.getInstance().getBOMeetingId(boMeetingId);
    }

    @Override
    public String getBoName() {
        if (boMeetingId == 0) {
            return null;
        }
        return BOController.getInstance().getBOMeetingName(boMeetingId);
    }
    
    @Override
    public List<String> getBoUserList() {
        if (boMeetingId == 0) {
            return null;
        }
        return BOController.getInstance().getBOMeetingUserList(boMeetingId);
    }
    
    /**
     * After clearId the object stays usable, but all getters return null without touching the
     * controller.
     */
    public void clearId() {
        boMeetingId = 0;
    }
}
