package com.cysadex.common.frontend

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger
import max.PageSelectionListener

/**
 * Displays the pages of a [ViewPager] as indicator dots.
 */
class CirclePageIndicator(context: Context, attrs: AttributeSet) :
  View(context, attrs), ViewPager.OnPageChangeListener {

  private val radius: Float
  private val spacing: Float

  private val selectedPaint: Paint
  private val unselectedPaint: Paint

  private var currentPage = 0
  private var scrollState = 0
  private var positionOffsetPixels = 0

  var viewPager: ViewPager? = null
  lateinit var listener: PageSelectionListener

  init {
    val density = resources.displayMetrics.density
    radius = 4f * density
    spacing = 12f * density

    selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = ContextCompat.getColor(context, R.color.BRAND_ICON_TINT_INVERT)
      alpha = 255
    }

    unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = ContextCompat.getColor(context, R.color.BRAND_ICON_TINT_INVERT)
      // 179 is about 70% of the full alpha of 255.
      alpha = 179
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val pageCount: Int
    val selectedPage: Int

    if (isInEditMode) {
      // Fixed preview values for the layout editor.
      pageCount = 5
      selectedPage = 0
    } else if (viewPager == null || viewPager!!.adapter == null) {
      // Not bound to a ViewPager - draw one item
      logger.log("No view pager $viewPager", Log.WARN)
      pageCount = 1
      selectedPage = 0
    } else {
      pageCount = viewPager!!.adapter!!.count
      // Integer division. With a 1080 px pager and an offset of 540 px it adds 0, so the
      // highlighted dot follows the scroll position; a pager not laid out yet (width 0) adds 0.
      val pagerWidth = viewPager!!.width
      selectedPage = currentPage + if (pagerWidth > 0) positionOffsetPixels / pagerWidth else 0
    }

    // Centres the row of dots. With width 200, 5 pages and a spacing of 24 px, the first dot is at
    // 200/2 - 4*24/2 = 52 and the last at 148.
    var cx = width / 2f - (pageCount - 1) * spacing / 2
    // Dots sit against the top edge of the view.
    val cy = radius

    for (i in 0 until pageCount) {
      canvas.drawCircle(cx, cy, radius, if (i == selectedPage) selectedPaint else unselectedPaint)
      cx += spacing
    }
  }

  override fun onPageScrollStateChanged(state: Int) {
    scrollState = state
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    currentPage = position
    this.positionOffsetPixels = positionOffsetPixels
    invalidate()
  }

  override fun onPageSelected(position: Int) {
    // 0 is the idle scroll state.
    if (scrollState == 0) {
      // Only want to change the underlying page if we're not scrolling (i.e. this onPageSelected
      // was not triggered by scrolling, that would trigger onPageScrolled too)
      currentPage = position
      invalidate()
    }

    // Always notify that a new page selection has happened
    listener.onPageSelected(position)
  }

  companion object {
    private val logger = Logger(CirclePageIndicator::class.java)
  }
}
