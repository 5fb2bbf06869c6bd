/*
 * Draws whichever frame of a FrameSource is current, scaled to this drawable's bounds. A frame is
 * picked either directly by index (setFrame) or by a fraction of the sequence (setProgress), and
 * both are clamped to the valid range. The current frame is looked up on each size query and each
 * draw rather than cached. That lookup is safe because setFrame clamps the index and setSource
 * resets it to 0.
 */
package max;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Shows one frame at a time of a FrameSource. Frames run from 0 to count - 1; progress 0..1 maps
 * onto that range.
 */
public final class FrameSequenceDrawable extends Drawable {
    private FrameSource source;
    private int frame;
    private int alpha = 255;
    private ColorFilter colorFilter;

    public void setSource(FrameSource source) {
        this.source = source;
        this.frame = 0;
        invalidateSelf();
    }

    public float getStartFrame() {
        return 0f;
    }

    public float getEndFrame() {
        // With no source, or an empty one, the last frame is 0, so setFrame always clamps to 0.
        return source == null ? 0f : Math.max(0, source.getFrameCount() - 1);
    }

    public void setFrame(int frame) {
        int end = (int) getEndFrame();
        // Clamps to 0..end, so an index past either end shows the first or last frame rather than
        // failing in current().
        this.frame = Math.max(0, Math.min(frame, end));
        invalidateSelf();
    }

    public int getFrame() {
        return frame;
    }

    public void setProgress(float progress) {
        float clamped = Math.max(0f, Math.min(1f, progress));
        // For example, with 10 frames the end is 9, so progress 0.5 gives round(4.5) = 5. Any
        // progress below 0 or above 1 is held to the first or last frame.
        setFrame(Math.round(getStartFrame() + clamped * (getEndFrame() - getStartFrame())));
    }

    private Drawable current() {
        if (source == null || source.getFrameCount() == 0) {
            return null;
        }
        return source.getFrame(frame);
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable d = current();
        if (d == null) {
            // -1 is the Drawable convention for having no intrinsic size.
            return -1;
        }
        // A frame with no intrinsic width falls back to the width of its own bounds.
        return d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : d.getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable d = current();
        if (d == null) {
            return -1;
        }
        return d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : d.getBounds().height();
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable d = current();
        if (d != null) {
            // Each draw pushes this drawable's bounds, alpha and filter onto whichever frame is
            // current, since the frame can change between draws.
            d.setBounds(getBounds());
            d.setAlpha(alpha);
            d.setColorFilter(colorFilter);
            d.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        Drawable d = current();
        if (d != null) {
            d.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
