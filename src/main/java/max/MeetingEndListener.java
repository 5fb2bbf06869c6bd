/*
 * Defers a logout until the meeting engine reports the idle state. It then unregisters itself,
 * clears LogoutManager's static meetingEndListener field and runs the logout with the handler and
 * event it was built with; the other engine callbacks do nothing.
 */
package max;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;

/** Logs out once the meeting in progress has ended. */
public final class MeetingEndListener implements MeetingService.Listener {

    private final LogoutManager logoutManager;
    private final LogoutHandler handler;
    private final LegalEventType event;
    private final MeetingService meetingService;

    public MeetingEndListener(LogoutManager logoutManager, LogoutHandler handler, LegalEventType event,
                              MeetingService meetingService) {
        this.logoutManager = logoutManager;
        this.handler = handler;
        this.event = event;
        this.meetingService = meetingService;
    }

    @Override
    public void onMeetingStatusChanged(String meetingId, MeetingStatus status) {
        // Connecting or in-meeting changes are ignored and leave the listener registered.
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            return;
        }
        // Unregistering before the logout keeps a later idle report from running it twice.
        meetingService.removeListener(this);
        LogoutManager.meetingEndListener = null;
        logoutManager.performLogout(handler, event);
    }

    @Override
    public void onDialOutStatusChanged(String meetingId, String number, int dialOutState) {
    }

    @Override
    public void onParticipantJoined(String meetingId, String name) {
    }

    @Override
    public void onInvitationReceived(String meetingId, String from) {
    }

    @Override
    public void onInvitationCancelled(String meetingId) {
    }
}
