/*
 * Shows text turned a quarter turn: onMeasure lets the base class measure with the width and
 * height specs swapped, then swaps the measured sizes back, and onDraw rotates the canvas to match
 * before drawing the laid-out text. The reading direction comes from a layout attribute read once
 * at construction.
 */
package com.cysadex.common.frontend

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cysadex.cp.SonicNet_724.R.styleable as Styleable

/**
 * Vertical TextView Extends [AppCompatTextView] and supports vertical layout, left or right,
 * with gravity
 */
class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

  /**
   * The direction in which the text reads.
   */
  enum class Direction {
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP
  }

  private val direction: Direction = context.obtainStyledAttributes(attrs, Styleable.VerticalTextView).run {
    // Attribute index 0 picks the direction by ordinal; when it is absent the value defaults to 1,
    // which is BOTTOM_TO_TOP.
    val direction: Direction = Direction.values()[getInt(0, 1)]
    if (Gravity.isVertical(super@VerticalTextView.getGravity())
        && direction == Direction.BOTTOM_TO_TOP) {
      // Keeps the horizontal gravity bits and replaces any vertical gravity with TOP, for
      // bottom-to-top text only.
      super@VerticalTextView.setGravity(
        super@VerticalTextView.getGravity() and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
    }
    recycle()
    direction
  }

  public override fun onDraw(canvas: Canvas) {
    val textPaint = paint
    textPaint.color = currentTextColor
    textPaint.drawableState = drawableState
    // Saved so that restore undoes the rotation and translations after the text is drawn.
    canvas.save()
    when (direction) {
      Direction.TOP_TO_BOTTOM -> {
        canvas.translate(width.toFloat(), 0f)
        canvas.rotate(90f)
      }
      Direction.BOTTOM_TO_TOP -> {
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
      }
    }
    canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
    layout.draw(canvas)
    canvas.restore()
  }

  // Measure is [h,w]
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(heightMeasureSpec, widthMeasureSpec)
    // then we calculate swapped values for width & height and set them
    setMeasuredDimension(measuredHeight, measuredWidth)
  }
}
