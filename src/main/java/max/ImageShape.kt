package max

import android.graphics.Path

/**
 * The outline an image is clipped to by ShapedImageView.
 */
abstract class ImageShape {
    /** The outline for a view of the given size, in view coordinates. */
    abstract fun outline(width: Float, height: Float): Path
}
