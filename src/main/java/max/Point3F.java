/*
 * Extends Android PointF with a final z coordinate, set together with x and y in the constructor.
 */
package max;

import android.graphics.PointF;

public final class Point3F extends PointF {
    public final float z;

    public Point3F(float x, float y, float z) {
        super(x, y);
        this.z = z;
    }
}
