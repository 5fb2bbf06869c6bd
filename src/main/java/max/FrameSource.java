/*
 * Holds an animation's frames, which FrameSequenceDrawable reads by count and by index.
 */
package max;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The frames of an animation, in play order, as drawables.
 */
public final class FrameSource {
    private final List<Drawable> frames;

    public FrameSource(List<Drawable> frames) {
        // Copies the given list, so later changes to the caller's list leave the count fixed. A
        // null list gives no frames.
        this.frames = frames == null ? new ArrayList<>() : new ArrayList<>(frames);
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Drawable getFrame(int index) {
        return frames.get(index);
    }

    public List<Drawable> getFrames() {
        return Collections.unmodifiableList(frames);
    }
}
