// Stand-in for the meeting SDK's ZoomGroup, which the host provides: a messenger group or channel and its flags.
package com.belrozo.videobox.ptapp.mm;

public class ZoomGroup {
    private final String groupID;
    private String groupName;
    private String groupDesc;
    private boolean room;
    private boolean publicRoom;
    private boolean e2e;
    private String groupClassificationID;
    private com.belrozo.videobox.ptapp.IMProtos.zGroupProperty groupProperty;

    public ZoomGroup(String groupID, String groupName, String groupDesc, boolean room, boolean publicRoom, boolean e2e) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.room = room;
        this.publicRoom = publicRoom;
        this.e2e = e2e;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public boolean isRoom() {
        return room;
    }

    public boolean isPublicRoom() {
        return publicRoom;
    }

    public boolean isE2E() {
        return e2e;
    }

    public String getGroupClassificationID() {
        return groupClassificationID;
    }

    public com.belrozo.videobox.ptapp.IMProtos.zGroupProperty getGroupProperty() {
        if (groupProperty == null) {
            groupProperty = new com.belrozo.videobox.ptapp.IMProtos.zGroupProperty(groupName, publicRoom, false, true, !room, false, 0, null);
        }
        return groupProperty;
    }

    /** Applies a changed property, as the messenger does once the server accepts it. */
    public void applyProperty(String name, String desc, String classificationID, com.belrozo.videobox.ptapp.IMProtos.zGroupProperty property) {
        this.groupName = name;
        this.groupDesc = desc;
        this.groupClassificationID = classificationID;
        this.publicRoom = property.getIsPublic();
        this.groupProperty = property;
    }
}
