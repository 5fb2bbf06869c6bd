/*
 * Builds a ColorStateList from a selector XML resource. createFromXml moves the parser to the
 * first start tag and passes it to createFromParser. createFromParser walks each item child and
 * resolves its color, following a referenced resource (which may be another selector) through a
 * recursive createFromXml call. It then applies an optional alpha multiplier and an optional L*
 * target, and collects the item's remaining boolean attributes as its state spec. Specs and colors
 * are gathered in parallel growable arrays in document order and trimmed to the item count at the
 * end.
 */
package max;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import us.zoom.videomeetings.R;

public final class ColorStateListInflater {
    /**
     * One reusable TypedValue per thread for resources.getValue. It is per-thread because getValue
     * writes into it, so threads sharing one object would overwrite each other's results. A nested
     * inflation reuses the same object; this works because the outer call has already read its
     * type before it recurses.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * Skips every parser event until a start tag (2) or the end of the document (1) appears, and
     * accepts only the start tag. An IOException from the parser is rewrapped, so callers handle a
     * single exception type. Example: input with no element at all throws "No start tag found".
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        while (true) {
            try {
                next = xmlPullParser.next();
            } catch (IOException e) {
                throw new XmlPullParserException(e.toString(), xmlPullParser, e);
            }
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromParser(resources, xmlPullParser, asAttributeSet, theme);
    }

    /**
     * Expects the parser to sit on a selector start tag, and attributeSet must be the AttributeSet
     * view of this same parser, so that at each item it reports that item's attributes. Returns
     * one entry per item in document order; a selector with no items yields an empty list.
     */
    public static ColorStateList createFromParser(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are direct children, one level below the selector; a closing tag shallower than
        // that is the selector's own end tag and stops the loop.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // Parallel arrays: index k of stateSpecs and index k of colors describe the same item, and
        // count tracks how many slots are filled.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next;
            try {
                next = xmlPullParser.next();
            } catch (IOException e) {
                throw new XmlPullParserException(e.toString(), xmlPullParser, e);
            }
            // End of document (1) also ends the loop, so a truncated selector returns whatever
            // items were read before it.
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Only start tags (2) named item at child depth count; deeper elements and other tag
            // names are passed over without error.
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                // With a theme, theme attribute references in the item can be resolved; without
                // one, values come from resources alone.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, Styleables.COLOR_STATE_LIST_ITEM) : theme.obtainStyledAttributes(attributeSet, Styleables.COLOR_STATE_LIST_ITEM, 0, 0);
                // -1 means index 0 is not a resource reference, for example an inline color
                // literal, so the color is read directly below.
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal<TypedValue> threadLocal = TYPED_VALUE_CACHE;
                    TypedValue typedValue = threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // resolveRefs is true, so a chain of references is followed to the final value
                    // before its type is checked.
                    resources.getValue(resourceId, typedValue, true);
                    // Types 28..31 are plain color values; anything else may be a nested color state list
                    boolean isColorValue = typedValue.type >= 28 && typedValue.type <= 31;
                    if (!isColorValue) {
                        try {
                            // A non-color value is inflated as its own selector, and only that
                            // list's default color is used. If this fails for any reason, the
                            // attribute is read as a plain color with the same fallback value as
                            // the other branches.
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                float alpha = 1.0f;
                // Index 1 wins over index 3 when both are present; with neither, alpha stays 1.0,
                // which leaves the color's alpha unchanged.
                if (obtainAttributes.hasValue(1)) {
                    alpha = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(3)) {
                    alpha = obtainAttributes.getFloat(3, 1.0f);
                }
                float lStar;
                // Index 2 is read only on API level 31 and above; otherwise index 4 is used with a
                // default of -1, which lies outside 0..100 and so turns off the L* step.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                }
                // Recycled once every value has been read; the TypedArray must not be used after
                // this.
                obtainAttributes.recycle();
                // Every attribute not filtered out becomes a state. A true value keeps the
                // attribute's resource id, and a false value stores it negated, which
                // ColorStateList treats as "state must be absent". Example:
                // android:state_pressed="true" plus android:state_enabled="false" give {pressed,
                // -enabled}.
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSet = new int[attributeCount];
                int stateCount = 0;
                for (int i = 0; i < attributeCount; i++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i);
                    // Attributes with these four resource ids never become states; R.attr.alpha
                    // and R.attr.lStar are the modifiers already read above.
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(i, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSet[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Cuts the array to the stateCount entries actually filled; an item with no state
                // attributes gets an empty spec, which matches any state.
                int[] trimStateSet = StateSet.trimStateSet(stateSet, stateCount);
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                // The color is rebuilt only when a modifier is present: alpha is scaled and
                // rounded, and the RGB part may be replaced to hit the requested L*.
                if (alpha != 1.0f || hasLStar) {
                    // Example: source alpha 255 with multiplier 0.5 gives (int)(127.5 + 0.5) =
                    // 128. Clamping keeps a multiplier of 2.0 at 255 and a negative one at 0.
                    int clamp = CommonUtils.clamp((int) ((Color.alpha(color) * alpha) + 0.5f), 0, 255);
                    // Labeled block, so a match on the first chroma pass can skip the rest of the
                    // search with break lStarApplied.
                    lStarApplied:
                    if (hasLStar) {
                        Lab fromColor = Lab.fromColor(color);
                        float hue = fromColor.hue;
                        float chroma = fromColor.chroma;
                        ViewingEnvironment environment = ViewingEnvironment.DEFAULT;
                        // Near-gray colors (chroma below 1), and targets that round to 0 or less
                        // or to 100 or more, skip the search and go straight to a gray of the
                        // requested L*.
                        if (!(chroma < 1.0d) && !(Math.round(lStar) <= 0.0d) && !(Math.round(lStar) >= 100.0d)) {
                            // Hue is clamped into 0..360 before candidates are built.
                            float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
                            float highChroma = chroma;
                            float lowChroma = 0.0f;
                            Lab bestMatch = null;
                            boolean firstPass = true;
                            // Binary search over chroma, and within it over J, for a color with the requested L*
                            while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                float highJ = 100.0f;
                                float bestLStarDiff = 1000.0f;
                                float bestDistance = 1000.0f;
                                float lowJ = 0.0f;
                                Lab candidate = null;
                                // Bisects J over 0..100 until the interval is at most 0.01. A
                                // candidate L* below the target moves the lower bound up;
                                // otherwise the upper bound moves down.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = ((highJ - lowJ) / 2.0f) + lowJ;
                                    int candidateColor = Lab.of(midJ, chroma, clampedHue).toColor(ViewingEnvironment.DEFAULT);
                                    // Relative luminance is the weighted sum of the linearized
                                    // channels using row 1 of MATRIX, divided by 100. It is then
                                    // mapped to L* by the piecewise CIE formula: linear below the
                                    // small threshold, cube root above it.
                                    float red = UiUtils.linearize(Color.red(candidateColor));
                                    float green = UiUtils.linearize(Color.green(candidateColor));
                                    float blue = UiUtils.linearize(Color.blue(candidateColor));
                                    float[][] matrix = UiUtils.MATRIX;
                                    float weightedRed = red * matrix[1][0];
                                    float weightedRedGreen = (green * matrix[1][1]) + weightedRed;
                                    float luminance = ((blue * matrix[1][2]) + weightedRedGreen) / 100.0f;
                                    float candidateLStar;
                                    if (luminance <= 0.008856452f) {
                                        candidateLStar = luminance * 903.2963f;
                                    } else {
                                        candidateLStar = (((float) Math.cbrt(luminance)) * 116.0f) - 16.0f;
                                    }
                                    float abs = Math.abs(lStar - candidateLStar);
                                    // A candidate within 0.2 of the target L* is re-read from its
                                    // actual RGB and compared with a color of the same lightness
                                    // and chroma at the requested hue. It is kept only if that
                                    // distance is at most 1.0, so a hit whose hue drifted is
                                    // rejected. A later qualifying candidate replaces an earlier
                                    // one.
                                    if (abs < 0.2f) {
                                        Lab found = Lab.fromColor(candidateColor);
                                        Lab requested = Lab.of(found.lightness, found.chroma, clampedHue);
                                        float deltaJ = found.jStar - requested.jStar;
                                        float deltaA = found.aStar - requested.aStar;
                                        float deltaB = found.bStar - requested.bStar;
                                        float distance = (float) (Math.pow(Math.sqrt((deltaB * deltaB) + ((deltaA * deltaA) + (deltaJ * deltaJ))), 0.63d) * 1.41d);
                                        if (distance <= 1.0f) {
                                            bestDistance = distance;
                                            candidate = found;
                                            bestLStarDiff = abs;
                                        }
                                    }
                                    // Exits early only when both differences are exactly zero;
                                    // otherwise the bisection runs to its width limit.
                                    if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                        break;
                                    }
                                    if (candidateLStar < lStar) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.toColor(environment);
                                        break lStarApplied;
                                    }
                                    // Example: original chroma 40 with no hit on the first pass
                                    // starts the bisection at 20. The next value is then 30 if
                                    // chroma 20 produced a candidate, or 10 if it did not.
                                    chroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                    firstPass = false;
                                } else {
                                    if (candidate == null) {
                                        highChroma = chroma;
                                    } else {
                                        bestMatch = candidate;
                                        lowChroma = chroma;
                                    }
                                    chroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                }
                            }
                            // If no reduced chroma ever produced a candidate, the color falls back
                            // to a gray at the target L*.
                            if (bestMatch == null) {
                                color = UiUtils.grayscaleColor(lStar);
                            } else {
                                color = bestMatch.toColor(environment);
                            }
                        } else {
                            color = UiUtils.grayscaleColor(lStar);
                        }
                    }
                    // Keeps the low 24 RGB bits of the possibly replaced color and places the
                    // scaled alpha on top. The alpha is computed from the original color, so the
                    // L* step never changes it.
                    color = (clamp << 24) | (16777215 & color);
                }
                int newCount = count + 1;
                // Grows to twice the current count when full; for example, the 21st item grows the
                // 20-slot arrays to 40. Each array is checked separately, but both grow at the
                // same counts.
                if (newCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Array.newInstance with component type int[] builds an int[][] of the new
                    // length.
                    int[][] grownStateSpecs = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), count <= 4 ? 8 : count * 2);
                    System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, count);
                    stateSpecs = grownStateSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = newCount;
            }
        }
        // Copied into exact-length arrays, so the list holds exactly count entries rather than the
        // spare capacity.
        int[] finalColors = new int[count];
        int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
