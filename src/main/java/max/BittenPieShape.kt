package max

import android.graphics.Path

/**
 * A circle with a round bite taken out of its bottom-right edge, where a small badge (presence,
 * status) sits next to an avatar. The bite is a circle of biteFraction of the diameter centred on
 * the point of the circle at 45 degrees below the horizontal, with a gap of gapFraction around it.
 */
class BittenPieShape(
    private val biteFraction: Float = 0.3f,
    private val gapFraction: Float = 0.05f
) : ImageShape() {

    override fun outline(width: Float, height: Float): Path {
        val diameter = minOf(width, height)
        val radius = diameter / 2f
        val cx = width / 2f
        val cy = height / 2f
        val pie = Path()
        pie.addCircle(cx, cy, radius, Path.Direction.CW)

        val offset = radius * 0.70710677f
        val bite = Path()
        bite.addCircle(cx + offset, cy + offset, diameter * (biteFraction / 2f + gapFraction), Path.Direction.CW)
        pie.op(bite, Path.Op.DIFFERENCE)
        return pie
    }
}
