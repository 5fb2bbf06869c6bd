// Stand-in for the meeting SDK's AnimFrame, which the host provides: one frame of a reaction animation, named by key and index, and whether it was saved to the image cache.
package us.zoom.proguard;

public class AnimFrame {
    private final String key;
    private final int frameIndex;
    private boolean saved;

    public AnimFrame(String key, int frameIndex) {
        this.key = key;
        this.frameIndex = frameIndex;
    }

    public String getCacheKey() {
        return key + "_" + frameIndex;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
