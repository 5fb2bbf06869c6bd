package max

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose image is clipped to the outline of the shape given by createShape(). The
 * outline is rebuilt whenever the view changes size.
 */
abstract class ShapedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val shape: ImageShape by lazy { createShape() }
    private var outline: Path? = null

    abstract fun createShape(): ImageShape

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        outline = shape.outline(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        val path = outline ?: shape.outline(width.toFloat(), height.toFloat()).also { outline = it }
        val saved = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
