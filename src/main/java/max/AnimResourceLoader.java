package max;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an animation resource into its frames. An animation-list gives one frame per item; any
 * other drawable is a single frame. Each frame is bounded to size x size.
 */
public final class AnimResourceLoader {
    public static final class Result {
        public final FrameSource source;

        public Result(FrameSource source) {
            this.source = source;
        }
    }

    /** The larger intrinsic side of the resource, or 0 when it has no size or cannot be loaded. */
    public static int getDefaultSize(Context context, int resId) {
        Drawable drawable = ResourceHelper.Loader.load(context.getResources(), resId, context.getTheme());
        if (drawable == null) {
            return 0;
        }
        return Math.max(0, Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
    }

    public static Result load(Context context, int resId, int size) {
        List<Drawable> frames = new ArrayList<>();
        Drawable drawable = ResourceHelper.Loader.load(context.getResources(), resId, context.getTheme());
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                frames.add(animation.getFrame(i));
            }
        } else if (drawable != null) {
            frames.add(drawable);
        }
        if (size > 0) {
            for (Drawable frame : frames) {
                frame.setBounds(0, 0, size, size);
            }
        }
        return new Result(new FrameSource(frames));
    }
}
