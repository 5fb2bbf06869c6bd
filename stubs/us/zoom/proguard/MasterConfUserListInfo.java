// Stand-in for the meeting SDK's MasterConfUserListInfo, which the host provides: a change of the main session's user list.
package us.zoom.proguard;

import java.util.List;

public class MasterConfUserListInfo {
    public final List<String> joined;
    public final List<String> left;
    public final List<String> updated;
    public final boolean hasHostChange;

    public MasterConfUserListInfo(List<String> joined, List<String> left, List<String> updated, boolean hasHostChange) {
        this.joined = joined;
        this.left = left;
        this.updated = updated;
        this.hasHostChange = hasHostChange;
    }
}
