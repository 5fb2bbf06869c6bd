/*
 * A process-wide singleton that turns reaction emoji animations into numbered frames and caches
 * each frame list under an Anim value. On a cache miss, getAnimationData2 maps the reaction type
 * to an Anim and loadAnimationFrames resolves a resource id from the type and skin. It loads that
 * resource into a FrameSequenceDrawable, and sampleFrames takes up to 20 frames from it.
 * getFrameFromDrawable2 draws each frame into a temporary bitmap, hands it to
 * ZmNativeUIMgr.saveImageData under the frame's cache key, and then recycles the bitmap.
 */
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.belrozo.videobox.confapp.ZmNativeUIMgr;

import java.util.ArrayList;
import java.util.HashMap;

import max.FrameSource;
import max.AnimResourceLoader;
import max.ResourceHelper;
import max.FrameSequenceDrawable;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.EmojiResolverHolder;
import us.zoom.proguard.EmojiResolver;
import us.zoom.proguard.AnimFrame;

public class ZmRenderAnimationDataCache {

    /**
     * getAnimByType never returns audio_connecting; the six emoji_ values are the cache keys for
     * reaction types 1 to 6.
     */
    public enum Anim {
        audio_connecting,
        // Reaction
        emoji_clap,
        emoji_thumbsup,
        emoji_heart,
        emoji_joy,
        emoji_openmouth,
        emoji_tada,
    }

    private static final String logTag = "ZmRenderAnimationDataCache";

    private static ZmRenderAnimationDataCache instance = new ZmRenderAnimationDataCache();

    /**
     * The map is keyed by Anim alone, so the skin passed with the first request for a type is the
     * one cached. Later calls with another skin get those same frames until removeAnimation or
     * clearAll drops the entry.
     */
    private HashMap<Anim, ArrayList<AnimFrame>> animationDataMap = new HashMap<>();

    private ZmRenderAnimationDataCache() {
    }

    /**
     * Returns the cached list for the mapped Anim and loads it on first use. A failed load still
     * stores its empty list, so that type is not retried until its entry is removed.
     */
    public ArrayList<AnimFrame> getAnimationData2(int reactionType, int reactionSkin) {

        ZMLog.d(logTag, "getAnimationData() called with: emojiType = [" + reactionType + "], emojiSkin = [" + reactionSkin + "]");

        Anim anim = getAnimByType(reactionType);

        ZMLog.d(logTag, "getAnimationData() anim = [" + anim + "]");

        ArrayList<AnimFrame> animFrames = animationDataMap.get(anim);
        if (animFrames == null) {

            ZMLog.d(logTag, "getAnimationData(), fist-time use, need to load: anim = [" + anim + "]");

            long loadStartTime = System.currentTimeMillis();
            animFrames = loadAnimationFrames(anim.name(), reactionType, reactionSkin);
            ZMLog.d(logTag, "load success: execTime = [" + (loadStartTime > 0 ? (System.currentTimeMillis() - loadStartTime) : loadStartTime) + "]");
            animationDataMap.put(anim, animFrames);
        }
        return animFrames;
    }

    /**
     * Frame indices count only the drawables that loaded. If resIds[1] yields null, the next
     * drawable that loads gets index 1, so indices stay contiguous. A missing context returns an
     * empty list.
     */
    public ArrayList<AnimFrame> loadDrawableFrames(String key, int[] resIds) {
        ArrayList<AnimFrame> frames = new ArrayList<>();

        Context context = ZmBaseApplication.getContext();
        if (context == null) {
            return frames;
        }

        int frameIndex = 0;
        for (int resId : resIds) {
            Drawable drawable = ResourceHelper.Loader.load(context.getResources(), resId, null);
            if (drawable != null) {
                frames.add(getFrameFromDrawable2(key, drawable, frameIndex++));
            }
        }
        return frames;
    }

    public ArrayList<AnimFrame> sampleFrames(String key, FrameSequenceDrawable drawable, int frameCount) {
        ArrayList<AnimFrame> frames = new ArrayList<>();

        int frameIndex;

        int startFrame = (int) drawable.getStartFrame();
        int endFrame = (int) drawable.getEndFrame();
        // The range is inclusive: start 0 and end 14 make 15 frames, which fits a frameCount of
        // 20, so all 15 are taken with setFrame as indices 0 to 14.
        if ((endFrame - startFrame + 1) <= frameCount) {
            frameIndex = 0;
            for (int i = startFrame; i <= endFrame; i++, frameIndex++) {
                drawable.setFrame(i);
                frames.add(getFrameFromDrawable2(key, drawable, frameIndex));
            }
        } else if (frameCount > 1) {
            // Progress is evenly spaced. With frameCount 20 the step is 1/19, so samples land at
            // 0, 0.0526, 0.1053 and so on up to the end.
            float step = 1.0f / (frameCount - 1);
            frameIndex = 0;
            for (int i = 0; i < frameCount; i++, frameIndex++) {
                // The last sample is set to exactly 1.0 instead of 19 * step, which float rounding
                // could leave just below 1.
                float progress = (i == frameCount - 1) ? 1.0f : i * step;
                drawable.setProgress(progress);
                frames.add(getFrameFromDrawable2(key, drawable, frameIndex));
            }
        } else if (frameCount == 1) {
            drawable.setFrame(startFrame);
            frames.add(getFrameFromDrawable2(key, drawable, 0));
        }

        return frames;
    }

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap, saves it under the
     * frame's cache key and records on the frame whether the save succeeded. Any exception leaves
     * the frame unsaved, for example createBitmap rejecting an intrinsic size of zero or less. The
     * finally block recycles the bitmap whether or not the save worked.
     */
    private AnimFrame getFrameFromDrawable2(String key, Drawable drawable, int frameIndex) {
        AnimFrame frame = new AnimFrame(key, frameIndex);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
            boolean result = ZmNativeUIMgr.getInstance().saveImageData(frame.getCacheKey(), bitmap);
            frame.setSaved(result);
            if (!result) {
                ZMLog.w(logTag, "getFrameFromDrawable() " + "saveImageData failed: name = [" + key + "], drawable = [" + drawable + "], frameIndex = [" + frameIndex + "]");
            }
        } catch (Exception exception) {
            // the frame is returned unsaved
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return frame;
    }

    /**
     * Sizes the animation at its default size and samples 20 frames from it. Cache keys join the
     * Anim name and the resource id with an underscore, such as emoji_heart_ followed by the id. A
     * missing context or resolver gives an empty list, which the caller then caches.
     */
    private ArrayList<AnimFrame> loadAnimationFrames(String cacheKeyPrefix, int reactionType, int reactionSkin) {

        Context context = ZmBaseApplication.getContext();
        if (context == null) {
            return new ArrayList<>();
        }

        EmojiResolver emojiResolver = EmojiResolverHolder.getResolver();
        if (emojiResolver == null) {
            return new ArrayList<>();
        }

        int resId = emojiResolver.resolveResId(reactionType, reactionSkin);
        FrameSequenceDrawable frameSequenceDrawable = new FrameSequenceDrawable();
        int defaultSize = AnimResourceLoader.getDefaultSize(context, resId);
        frameSequenceDrawable.setSource((FrameSource) AnimResourceLoader.load(context, resId, defaultSize).source);

        return sampleFrames(cacheKeyPrefix + "_" + resId, frameSequenceDrawable, 20);
    }

    /**
     * Types 1 to 6 map in order to the six emoji values; any other type, including 0 or a negative
     * one, falls back to emoji_clap.
     */
    private Anim getAnimByType(int reactionType) {
        switch (reactionType) {
            case 1:
                return Anim.emoji_clap;
            case 2:
                return Anim.emoji_thumbsup;
            case 3:
                return Anim.emoji_heart;
            case 4:
                return Anim.emoji_joy;
            case 5:
                return Anim.emoji_openmouth;
            case 6:
                return Anim.emoji_tada;
            default:
                return Anim.emoji_clap;
        }
    }

    /**
     * Only the map entry is dropped, which forces a reload on the next request; nothing here
     * deletes images already saved through ZmNativeUIMgr.
     */
    public void removeAnimation(Anim anim) {
        animationDataMap.remove(anim);
    }

    public void clearAll() {
        animationDataMap.clear();
    }

    public static ZmRenderAnimationDataCache getInstance() {
        return instance;
    }
}
