package com.cysadex.common.frontend

import android.content.Context
import android.util.AttributeSet
import max.BittenPieShape
import max.ImageShape
import max.ShapedImageView

/**
 * A [ShapedImageView] that always displays as a bitten pie.
 */
class BittenPieImageView : ShapedImageView {
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Each call returns a new BittenPieShape, so every instance is drawn with the same shape.
   */
  override fun createShape(): ImageShape = BittenPieShape()
}
