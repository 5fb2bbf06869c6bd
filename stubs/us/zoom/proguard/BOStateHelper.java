// Stand-in for the meeting SDK's BOStateHelper, which the host provides: where the user is, answered from the BOController stand-in.
package us.zoom.proguard;

import us.zoom.internal.BOController;

public class BOStateHelper {
    /** Whether the user is in a breakout room. */
    public static boolean n() {
        return BOController.getInstance().isInBOMeeting();
    }

    /** Whether the user has been assigned a room. */
    public static boolean m() {
        return BOController.getInstance().getCurrentBid() != null;
    }
}
