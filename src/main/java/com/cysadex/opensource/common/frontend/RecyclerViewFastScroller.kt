package com.cysadex.opensource.common.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A fast scroller at the edge of a list (the RecyclerView beside it in the same parent): dragging
 * along it scrolls the list to the same fraction of its rows. The list's layout manager shows or
 * hides it (setFastScrollerVisible), as the list can scroll or not.
 */
class RecyclerViewFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setFastScrollerVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parentGroup = parent as? ViewGroup ?: return false
        val list = (0 until parentGroup.childCount).map { parentGroup.getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull()
        val count = list?.adapter?.itemCount ?: 0
        if (count == 0 || height == 0) return false
        val fraction = (event.y / height).coerceIn(0f, 1f)
        list!!.scrollToPosition(((count - 1) * fraction).toInt())
        return true
    }
}
