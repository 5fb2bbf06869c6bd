// Stand-in for the meeting SDK's FaceMakeupDownloadResult, which the host provides: the result (as the external handlers get it) of downloading one effect item's data.
package us.zoom.proguard;

public class FaceMakeupDownloadResult {
    private final boolean success;
    private final int type;
    private final int index;
    private final int category;

    public FaceMakeupDownloadResult(boolean success, int type, int index, int category) {
        this.success = success;
        this.type = type;
        this.index = index;
        this.category = category;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getCategory() {
        return category;
    }
}
