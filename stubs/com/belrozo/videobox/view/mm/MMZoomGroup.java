// Stand-in for the meeting SDK's MMZoomGroup, which the host provides: the UI copy of a ZoomGroup.
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.ZoomGroup;

public class MMZoomGroup {
    private String groupId;
    private String groupName;
    private boolean e2e;

    public static MMZoomGroup initWithZoomGroup(ZoomGroup group) {
        MMZoomGroup mmGroup = new MMZoomGroup();
        mmGroup.groupId = group.getGroupID();
        mmGroup.groupName = group.getGroupName();
        mmGroup.e2e = group.isE2E();
        return mmGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isE2E() {
        return e2e;
    }
}
