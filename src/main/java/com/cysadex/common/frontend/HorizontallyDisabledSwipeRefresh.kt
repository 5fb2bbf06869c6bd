package com.cysadex.common.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Custom SwipeRefreshLayout that stops listening to the touch events if they're moving in
 * a horizontal direction. This allows the user to scroll sideways without unintentionally causing a
 * pull down action at the same time.
 */
class HorizontallyDisabledSwipeRefresh : SwipeRefreshLayout {
  private val touchSlop: Int
  private var downX: Float = 0.toFloat()
  private var declined = false

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val configuration = ViewConfiguration.get(context)
    this.touchSlop = configuration.scaledTouchSlop
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        val copyEv = MotionEvent.obtain(ev)
        downX = copyEv.x
        declined = false
        copyEv.recycle()
      }
      // Once the finger has moved sideways more than touchSlop from the down position, this layout
      // stops intercepting and the children get the gesture. Vertical movement is not checked.
      MotionEvent.ACTION_MOVE -> if (declined || Math.abs(ev.x - downX) > touchSlop) {
        declined = true
        return false
      }
    }
    return super.onInterceptTouchEvent(ev)
  }
}
