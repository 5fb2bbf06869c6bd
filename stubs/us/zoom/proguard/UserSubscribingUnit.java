// Stand-in for the meeting SDK's UserSubscribingUnit, which the host provides: a user render unit that subscribes to a user's video; it records the user and instance it runs for.
package us.zoom.proguard;

public class UserSubscribingUnit extends UserRenderUnit {
    public UserSubscribingUnit(int groupIndex, int renderType, int subscribeDataType) {
        super(groupIndex, renderType, subscribeDataType);
    }

    public void startRunning(int instType, long userId) {
        this.confInstType = instType;
        this.userId = userId;
        this.running = true;
    }
}
