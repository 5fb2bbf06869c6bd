// Stand-in for the meeting SDK's BOHelper, which the host provides: breakout-room questions answered from the BOController stand-in's state.
package us.zoom.proguard;

import java.util.List;

import us.zoom.internal.BOController;

public class BOHelper {
    private static BOController bo() {
        return BOController.getInstance();
    }

    /** The room the user is in, or null. */
    public static String f() {
        return bo().getCurrentBid();
    }

    /** Whether the BO timer is on. */
    public static boolean r() {
        return bo().isTimerEnabled();
    }

    /** Whether the user controls the breakout rooms (host or co-host). */
    public static boolean i() {
        return bo().isController();
    }

    /** The BO status (BOController.STATUS_*). */
    public static int c() {
        return bo().getStatus();
    }

    /** Whether rooms end by themselves when the timer is up. */
    public static boolean q() {
        return bo().isAutoEndOnTimeUp();
    }

    /** Whether the main session's user list changed at all. */
    public static boolean a(List<String> joined, List<String> left, List<String> updated) {
        return !ListUtil.isEmpty(joined) || !ListUtil.isEmpty(left) || !ListUtil.isEmpty(updated);
    }

    /** Whether a joined or updated user of the main session is its host (named "host:<id>"). */
    public static boolean a(List<String> joined, List<String> updated) {
        return hasHost(joined) || hasHost(updated);
    }

    private static boolean hasHost(List<String> users) {
        if (users != null) {
            for (String user : users) {
                if (user != null && user.startsWith("host:")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Handles a help request from a user. */
    public static void b(String userGUID, int action) {
        bo().handleHelpRequest(userGUID, action);
    }

    /** Whether the user joined the meeting after rooms were assigned and is not yet in one. */
    public static boolean m() {
        return bo().getStatus() == BOController.STATUS_STARTED && !bo().isInBOMeeting() && !bo().isController();
    }

    /** The stop countdown in seconds, or -1 when not set. */
    public static int g() {
        return bo().getStopCountdownSeconds();
    }

    /** Stops all rooms with the countdown. */
    public static boolean d(int countdownSeconds) {
        return bo().stopBO(countdownSeconds);
    }

    /** Whether the user is moved into an assigned room without being asked. */
    public static boolean h() {
        return bo().isAutoJoin();
    }

    /** Whether the user may join a room on an invitation. */
    public static boolean j() {
        return bo().getStatus() == BOController.STATUS_STARTED;
    }

    /** The name of the main-session user with that node id. */
    public static String b(int nodeId) {
        return bo().getMasterConfUserName(nodeId);
    }

    /** Joins a room. */
    public static boolean a(String bid, int reason) {
        return bo().joinBO(bid, reason);
    }
}
