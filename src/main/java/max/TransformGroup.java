package max;

import android.graphics.Path;

import java.util.ArrayList;

public final class TransformGroup {
    public final ArrayList items;

    /**
     * Both branches create the same empty list, so i has no effect.
     */
    public TransformGroup(int i) {
        if (i != 1) {
            this.items = new ArrayList();
        } else {
            this.items = new ArrayList();
        }
    }

    /**
     * Applies items from last added to first, skipping null ones and those with flag a set. Values
     * are scaled as percentages (50 gives 0.5) and the third as a fraction of 360.
     */
    public final void applyTransforms(Path path) {
        int size = this.items.size();
        while (true) {
            size--;
            if (size >= 0) {
                o85 content = (o85) this.items.get(size);
                ThreadLocal threadLocal = nf5.a;
                if (content != null && !content.a) {
                    nf5.a(path, content.d.l() / 100.0f, content.e.l() / 100.0f, content.f.l() / 360.0f);
                }
            } else {
                return;
            }
        }
    }

    public final void addTransform(o85 newTransform) {
        this.items.add(newTransform);
    }
}
