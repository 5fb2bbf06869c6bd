/*
 * Collects Lottie TrimPathContent entries and applies each to a Path in reverse order of addition,
 * skipping null or hidden ones; start and end are divided by 100 and offset by 360 before
 * Utils.applyTrimPathIfNeeded.
 */
package max;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import android.graphics.Path;

import java.util.ArrayList;

public final class TransformGroup {
    public final ArrayList items;

    public TransformGroup(int i) {
        // Both branches create an empty list, so the constructor argument has no effect.
        if (i != 1) {
            this.items = new ArrayList();
        } else {
            this.items = new ArrayList();
        }
    }

    public final void applyTransforms(Path path) {
        int size = this.items.size();
        while (true) {
            // Decrementing before the check walks indexes from size - 1 down to 0; an empty list
            // returns at once.
            size--;
            if (size >= 0) {
                TrimPathContent content = (TrimPathContent) this.items.get(size);
                // Utils' own ThreadLocal, read here in the copy, is private in the library.
                ThreadLocal threadLocal = null;
                if (content != null && !content.isHidden()) {
                    Utils.applyTrimPathIfNeeded(path, content.getStart().getValue() / 100.0f, content.getEnd().getValue() / 100.0f, content.getOffset().getValue() / 360.0f);
                }
            } else {
                return;
            }
        }
    }

    public final void addTransform(TrimPathContent newTransform) {
        this.items.add(newTransform);
    }
}
