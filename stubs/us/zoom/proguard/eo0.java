// Stand-in for the meeting SDK's breakout-room join helper (us.zoom.proguard.eo0), which the host provides: a(): whether the user may pick a room, b(type): the room assigned to the user, a(bid, reason): join it.
package us.zoom.proguard;

import com.belrozo.videobox.confapp.bo.BOObject;

import us.zoom.internal.BOController;

public class eo0 {
    public static boolean a() {
        return BOController.getInstance().isSelfSelectAllowed();
    }

    public static BOObject b(int type) {
        String bid = BOController.getInstance().getCurrentBid();
        return bid == null ? null : new BOObject(bid);
    }

    public static boolean a(String bid, int reason) {
        return BOController.getInstance().joinBO(bid, reason);
    }
}
