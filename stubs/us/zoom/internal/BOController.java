// Stand-in for the meeting SDK's breakout-room engine BOController, which the host provides (native): keeps the rooms, the BO status and the user's place and role as the host set them, records the requests made (join, stop, help) and answers from that state. With no meeting there are no rooms and the user controls nothing.
package us.zoom.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BOController {
    /** BO status values: none, assigned but not started, started, stopping, ended. */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_NOT_STARTED = 1;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_STOPPING = 3;
    public static final int STATUS_ENDED = 4;

    public static class Room {
        public final String bid;
        public final String name;
        public final List<String> users = new ArrayList<>();

        public Room(String bid, String name) {
            this.bid = bid;
            this.name = name;
        }
    }

    private static final BOController INSTANCE = new BOController();

    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private long nextHandle = 1;
    private int status = STATUS_NONE;
    private String currentBid;
    private boolean inBOMeeting;
    private boolean controller;
    private boolean selfSelectAllowed;
    private boolean autoJoin;
    private boolean timerEnabled;
    private boolean autoEndOnTimeUp;
    private int stopCountdownSeconds = -1;
    private final Map<Integer, String> masterConfUserNames = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    public static BOController getInstance() {
        return INSTANCE;
    }

    public synchronized long addRoom(String bid, String name) {
        long handle = nextHandle++;
        rooms.put(handle, new Room(bid, name));
        return handle;
    }

    public synchronized List<Long> getRoomHandles() {
        return new ArrayList<>(rooms.keySet());
    }

    public synchronized Room getRoom(long handle) {
        return rooms.get(handle);
    }

    public synchronized Room getRoomByBid(String bid) {
        for (Room room : rooms.values()) {
            if (room.bid.equals(bid)) {
                return room;
            }
        }
        return null;
    }

    public synchronized String getBOMeetingId(long handle) {
        Room room = rooms.get(handle);
        return room == null ? null : room.bid;
    }

    public synchronized String getBOMeetingName(long handle) {
        Room room = rooms.get(handle);
        return room == null ? null : room.name;
    }

    public synchronized List<String> getBOMeetingUserList(long handle) {
        Room room = rooms.get(handle);
        return room == null ? null : new ArrayList<>(room.users);
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized void setStatus(int status) {
        this.status = status;
    }

    public synchronized String getCurrentBid() {
        return currentBid;
    }

    public synchronized boolean isInBOMeeting() {
        return inBOMeeting;
    }

    public synchronized void setInBOMeeting(String bid) {
        currentBid = bid;
        inBOMeeting = bid != null;
    }

    public synchronized boolean isController() {
        return controller;
    }

    public synchronized void setController(boolean controller) {
        this.controller = controller;
    }

    public synchronized boolean isSelfSelectAllowed() {
        return selfSelectAllowed;
    }

    public synchronized void setSelfSelectAllowed(boolean allowed) {
        selfSelectAllowed = allowed;
    }

    public synchronized boolean isAutoJoin() {
        return autoJoin;
    }

    public synchronized void setAutoJoin(boolean autoJoin) {
        this.autoJoin = autoJoin;
    }

    public synchronized boolean isTimerEnabled() {
        return timerEnabled;
    }

    public synchronized boolean isAutoEndOnTimeUp() {
        return autoEndOnTimeUp;
    }

    public synchronized void setTimer(boolean enabled, boolean autoEnd) {
        timerEnabled = enabled;
        autoEndOnTimeUp = autoEnd;
    }

    public synchronized int getStopCountdownSeconds() {
        return stopCountdownSeconds;
    }

    public synchronized void setStopCountdownSeconds(int seconds) {
        stopCountdownSeconds = seconds;
    }

    public synchronized void putMasterConfUserName(int nodeId, String name) {
        masterConfUserNames.put(nodeId, name);
    }

    public synchronized String getMasterConfUserName(int nodeId) {
        return masterConfUserNames.get(nodeId);
    }

    /** Asks to join a room: allowed while BOs are started and the room exists. */
    public synchronized boolean joinBO(String bid, int reason) {
        requests.add("join:" + bid + ":" + reason);
        return status == STATUS_STARTED && bid != null && getRoomByBid(bid) != null;
    }

    /** Asks to stop all rooms: only the controller, and only while BOs are started. */
    public synchronized boolean stopBO(int countdownSeconds) {
        requests.add("stop:" + countdownSeconds);
        if (!controller || status != STATUS_STARTED) {
            return false;
        }
        status = countdownSeconds > 0 ? STATUS_STOPPING : STATUS_ENDED;
        return true;
    }

    public synchronized void handleHelpRequest(String userGUID, int action) {
        requests.add("help:" + userGUID + ":" + action);
    }

    public synchronized void requestHelp() {
        requests.add("askForHelp");
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }
}
