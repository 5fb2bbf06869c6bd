// Stand-in for the meeting SDK's GroupAction, which the host provides: one change to a group (its type and group id).
package com.belrozo.videobox.ptapp.mm;

public class GroupAction {
    private final int actionType;
    private final String groupId;

    public GroupAction(int actionType, String groupId) {
        this.actionType = actionType;
        this.groupId = groupId;
    }

    public int getActionType() {
        return actionType;
    }

    public String getGroupId() {
        return groupId;
    }
}
