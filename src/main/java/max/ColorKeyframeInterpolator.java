/*
 * Interpolates integer keyframe values, such as colors, for an animation. It boxes an int that
 * comes either from a value callback or from a lerp between the keyframe's cached start and end
 * ints.
 */
package max;

import java.util.List;

public final class ColorKeyframeInterpolator
  extends KeyframeAnimator {
  public ColorKeyframeInterpolator(List keyframes) {
    super(keyframes);
  }
  
  @Override
  public final Object getValue(AnimationKeyframe keyframe, float progress) {
    return Integer.valueOf(getIntValue(keyframe, progress));
  }


  public final int getIntValue(AnimationKeyframe<Integer> keyframe, float progress) {
    // Both ends must be set. A keyframe missing either one fails here instead of during
    // interpolation.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    KeyframeValueCallback callback = this.valueCallback;
    // When a value callback is set and returns non-null, its result replaces the interpolated
    // value entirely; a null result falls back to the lerp.
    if (callback != null) {
      Integer value = (Integer) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, (Integer) keyframe.startValue, (Integer) keyframe.endValue, progress, getInterpolatedProgress(), overallProgress);
      if (value != null) {
        return value.intValue();
      }
    }
    // 784923401 marks a cached int that has not been filled in yet.
    if (keyframe.startValueInt == 784923401) {
      keyframe.startValueInt = keyframe.startValue.intValue();
    }
    int startValue = keyframe.startValueInt;
    if (keyframe.endValueInt == 784923401) {
      keyframe.endValueInt = keyframe.endValue.intValue();
    }
    // The ints are cached on the keyframe, so later frames for the same keyframe skip unboxing.
    return MathUtils.lerp(startValue, keyframe.endValueInt, progress);
  }
}
