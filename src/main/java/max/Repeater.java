/*
 * Draws the shape contents that come before it in a Lottie group several times. Each copy is moved
 * by an animated transform and faded between a start and an end opacity. setContents must run
 * first: it moves every content before this repeater out of the parent list into a ContentGroup,
 * which draw, getPath, getBounds and resolveContents all use. The copies, offset and transform
 * animations are registered on the layer with this object as listener, and invalidate asks the
 * drawable to redraw itself.
 */
package max;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class Repeater implements Invalidatable, ContentModifier, DrawingContent,
        BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public final String name;
    public final boolean hidden;
    public final LottieDrawable callback;
    public final FloatKeyframeAnimation copies;
    public final FloatKeyframeAnimation offset;
    public final BaseLayer layer;
    public final AnimatableTransform transform;

    /**
     * matrix and path are reused on every call, so the Path returned by getPath is overwritten by
     * the next call.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public ContentGroup contents;

    public Repeater(LottieDrawable callback, BaseLayer layer, RepeaterData repeaterData) {
        this.callback = callback;
        this.layer = layer;
        this.name = repeaterData.name;
        this.hidden = repeaterData.hidden;

        copies = (FloatKeyframeAnimation) repeaterData.copies.createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = (FloatKeyframeAnimation) repeaterData.offset.createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        TransformData transformData = repeaterData.transform;
        Objects.requireNonNull(transformData);
        transform = new AnimatableTransform(transformData);
        transform.addAnimationsToLayer(layer);
        transform.setListener(this);
    }

    @Override public final void setContents(ListIterator<Content> contentsIterator) {
        // Runs only once; later calls keep the first grouping.
        if (contents != null) {
            return;
        }
        // Rewind the iterator to this content.
        while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
            // Do nothing.
        }

        List<Content> contentsBefore = new ArrayList<>();
        // Everything before this repeater is moved into the group and removed from the parent
        // list, so it is drawn only through the repeater's copies.
        while (contentsIterator.hasPrevious()) {
            contentsBefore.add(contentsIterator.previous());
            contentsIterator.remove();
        }
        // Restore the original order of the removed contents.
        Collections.reverse(contentsBefore);

        this.contents = new ContentGroup(callback, layer, "Repeater", hidden, contentsBefore, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copiesValue = copies.getValue();
        float offsetValue = offset.getValue();
        float startOpacity = transform.startOpacity.getValue() / 100f;
        float endOpacity = transform.endOpacity.getValue() / 100f;

        // Copies are drawn from the highest index down to 0, so copy 0 ends up on top. A
        // fractional count truncates: 3.7 draws copies 2, 1 and 0, while the opacity below still
        // divides by 3.7.
        for (int i = (int) copiesValue - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            // Each copy's transform is taken at its index plus the animated offset and then
            // applied inside the parent matrix.
            matrix.preConcat(transform.getMatrixForRepeater(i + offsetValue));
            PointF tempPoint = MathUtils.TEMP_POINT;

            // With 4 copies, start opacity 100 and end opacity 50, copy 3 gets 1.0 - 0.5 * 0.75 =
            // 0.625 and copy 0 gets 1.0. Opacity therefore stops short of the end value unless
            // start and end are equal.
            float opacity = startOpacity + (endOpacity - startOpacity) * (i / copiesValue);
            contents.draw(canvas, matrix, (int) (parentAlpha * opacity));

        }
    }

    @Override
    public final Path getPath() {
        Path iPath = contents.getPath();
        path.reset();

        float copiesValue = copies.getValue();
        float offsetValue = offset.getValue();

        for (int i = (int) copiesValue - 1; i >= 0; i--) {
            // Unlike draw, the path copies ignore any parent matrix and use only the repeater
            // transform.
            matrix.set(transform.getMatrixForRepeater(i + offsetValue));
            path.addPath(iPath, matrix);
        }

        return path;

    }

    @Override
    public final void invalidate() {
        callback.invalidateSelf();
    }

    @Override
    public final void resolveContents(List<Content> currentContentsToFind, List<Content> contentsToAdd) {
        contents.resolveContents(currentContentsToFind, contentsToAdd);
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback callback) {
        // Transform properties are handled first. Of the remaining properties, only
        // REPEATER_COPIES and REPEATER_OFFSET are accepted, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback(callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        // Matches only this repeater's own name; the grouped contents are not searched here.
        MathUtils.addResolvedKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public final String getName() {
        return name;
    }

}
