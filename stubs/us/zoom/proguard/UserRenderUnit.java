// Stand-in for the meeting SDK's UserRenderUnit, which the host provides: a render unit bound to one user of one conference instance, for the SDK parts in this repo.
package us.zoom.proguard;

public class UserRenderUnit extends RenderUnit {
    protected long userId;

    public UserRenderUnit(int groupIndex, int renderType, int subscribeDataType) {
        super(groupIndex, renderType, subscribeDataType);
    }

    public long getUserId() {
        return userId;
    }
}
