package max;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import android.graphics.PointF;

import java.util.List;

public final class MathUtils {

    /**
     * Shared mutable point; any caller can overwrite its contents.
     */
    public static final PointF TEMP_POINT = new PointF();

    /** Clamps a between min and max. */
    public static float clamp(float a, float min, float max) {
        return Math.max(min, Math.min(max, a));
    }

    /** Clamps a between 0 and 255. */
    public static int clampToByte(int a) {
        return Math.max(0, Math.min(255, a));
    }

    /** Returns a + progress * (b - a) */
    public static int lerp(int a, int b, float progress) {
        // The result is truncated toward zero: lerp(0, 10, 0.25) gives 2, not 2.5.
        return (int) (a + progress * (b - a));
    }

    /** Floor mod. */
    public static int floorMod(float x, float y) {
        // Both inputs are truncated to int first, and a y below 1 in magnitude becomes 0, which
        // throws ArithmeticException. Example: floorMod(-7, 3) has quotient -2 and remainder -1;
        // the signs differ, so the quotient becomes -3 and the result is -7 - 3*(-3) = 2.
        int xi = (int) x;
        int yi = (int) y;
        int quotient = xi / yi;
        boolean sameSign = (xi ^ yi) >= 0;
        int remainder = xi % yi;
        // if the signs are different and modulo not zero, round the quotient down
        return xi - yi * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    /** Add resolved path key */
    public static void addResolvedKeyPath(
            KeyPath keyPath,
            int depth,
            List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath,
            KeyPathElementContent element) {
        // The element's name is appended as the next key only when the path matches at this depth.
        if (keyPath.matches(element.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(element.getName()).resolve(element));
        }
    }

    /** Adds two points together. */
    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    /** Rounds to the nearest int, halves up (Kotlin's roundToInt); NaN is an error. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
