// Stand-in for the meeting SDK's engine behind us.zoom.sdk.MeetingService, which cannot be had.
// It keeps the meeting's state (created, joined, ended, invitees, participants, dial-out state of each
// participant called out to) and reports changes through the listeners the app registers, so a
// test can play the meeting's far end.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeetingService {

    /** What the app hears about a meeting. */
    public interface Listener {
        void onMeetingStatusChanged(String meetingId, MeetingStatus status);

        void onDialOutStatusChanged(String meetingId, String number, int dialOutState);

        void onParticipantJoined(String meetingId, String name);

        void onInvitationReceived(String meetingId, String from);

        void onInvitationCancelled(String meetingId);
    }

    /** Dial-out states, as the engine reports them. */
    public static final int DIAL_OUT_IDLE = 0;
    public static final int DIAL_OUT_CALLING = 1;
    public static final int DIAL_OUT_CANCELLING = 2;
    public static final int DIAL_OUT_JOINED = 3;
    public static final int DIAL_OUT_FAILED = 4;

    private static final MeetingService INSTANCE = new MeetingService();

    public static MeetingService getInstance() {
        return INSTANCE;
    }

    private final List<Listener> listeners = new ArrayList<>();
    private String meetingId;
    private boolean host;
    private boolean webinar;
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private final Set<String> participants = new LinkedHashSet<>();
    private final Set<String> invitees = new LinkedHashSet<>();
    private final Map<String, String> dialOutNames = new LinkedHashMap<>();
    private String dialOutNumber;
    private int dialOutState = DIAL_OUT_IDLE;
    private long nextId = 1000000001L;
    private boolean meetingShown;

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Creates a meeting the user hosts and joins it; returns its id. */
    public synchronized String startMeeting(boolean webinar) {
        meetingId = String.valueOf(nextId++);
        host = true;
        this.webinar = webinar;
        participants.clear();
        invitees.clear();
        meetingShown = true;
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
        return meetingId;
    }

    /** Joins the meeting with this id as a guest. */
    public synchronized void joinMeeting(String id, String displayName) {
        meetingId = id;
        host = false;
        webinar = false;
        participants.clear();
        invitees.clear();
        if (displayName != null) participants.add(displayName);
        meetingShown = true;
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
    }

    public synchronized void leaveMeeting() {
        participants.clear();
        invitees.clear();
        dialOutNumber = null;
        dialOutState = DIAL_OUT_IDLE;
        setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        meetingId = null;
    }

    public synchronized MeetingStatus getMeetingStatus() {
        return status;
    }

    public synchronized String getCurrentMeetingId() {
        return status == MeetingStatus.MEETING_STATUS_IDLE ? null : meetingId;
    }

    public synchronized boolean isMeetingHost() {
        return host;
    }

    public synchronized boolean isWebinarMeeting() {
        return webinar;
    }

    public synchronized void inviteParticipants(List<String> addresses) {
        invitees.addAll(addresses);
    }

    /** The addresses invited to the meeting under way. */
    public synchronized List<String> getInvitees() {
        return new ArrayList<>(invitees);
    }

    public synchronized List<String> getParticipants() {
        return new ArrayList<>(participants);
    }

    /** Calls a number out of the meeting; the state goes to calling until the far end answers or fails. */
    public synchronized void dialOut(String number, String displayName) {
        dialOutNumber = number;
        dialOutNames.put(number, displayName);
        setDialOutState(DIAL_OUT_CALLING);
    }

    public synchronized void cancelDialOut() {
        if (dialOutState == DIAL_OUT_CALLING) setDialOutState(DIAL_OUT_CANCELLING);
        setDialOutState(DIAL_OUT_IDLE);
    }

    /** The far end of a dial-out answered (true) or failed (false). */
    public synchronized void completeDialOut(boolean answered) {
        if (answered && dialOutNumber != null) participants.add(dialOutNames.get(dialOutNumber));
        setDialOutState(answered ? DIAL_OUT_JOINED : DIAL_OUT_FAILED);
    }

    public synchronized String getDialOutNumber() {
        return dialOutNumber;
    }

    public synchronized String getDialOutName() {
        return dialOutNumber == null ? null : dialOutNames.get(dialOutNumber);
    }

    public synchronized int getDialOutState() {
        return dialOutState;
    }

    /** Shows the meeting under way again (the app's return to the meeting). */
    public synchronized void returnToMeeting() {
        if (status != MeetingStatus.MEETING_STATUS_IDLE) meetingShown = true;
    }

    /** The meeting's own screen is in front (after a start, join or return). */
    public synchronized boolean isMeetingShown() {
        return meetingShown && status != MeetingStatus.MEETING_STATUS_IDLE;
    }

    /** The user left the meeting's screen for the app, the meeting going on. */
    public synchronized void minimizeMeeting() {
        meetingShown = false;
    }

    /** An invitee joined the meeting under way. */
    public synchronized void participantJoined(String name) {
        participants.add(name);
        for (Listener listener : new ArrayList<>(listeners)) listener.onParticipantJoined(meetingId, name);
    }

    /** Someone ([from], a chat address) invites the user to the meeting [id]. */
    public synchronized void receiveInvitation(String id, String from) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onInvitationReceived(id, from);
    }

    /** The inviter withdrew the invitation to the meeting [id]. */
    public synchronized void cancelInvitation(String id) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onInvitationCancelled(id);
    }

    private void setStatus(MeetingStatus newStatus) {
        status = newStatus;
        for (Listener listener : new ArrayList<>(listeners)) listener.onMeetingStatusChanged(meetingId, newStatus);
    }

    private void setDialOutState(int state) {
        dialOutState = state;
        for (Listener listener : new ArrayList<>(listeners)) listener.onDialOutStatusChanged(meetingId, dialOutNumber, state);
    }
}
