// Stand-in for the meeting SDK's CameraSubscribingUnit, which the host provides: a render unit showing a camera share; it records the share user and the rotation it was told.
package us.zoom.proguard;

public class CameraSubscribingUnit extends RenderUnit implements VideoRotationListener {
    private String shareUserId;
    private int rotation;

    public CameraSubscribingUnit(int groupIndex, int renderType, int subscribeDataType) {
        super(groupIndex, renderType, subscribeDataType);
    }

    public void startRunning(String shareUserId) {
        this.shareUserId = shareUserId;
        this.running = true;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    @Override
    public void onMyVideoRotationChanged(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }
}
