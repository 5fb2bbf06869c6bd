/*
 * A ViewPager whose paging can be switched off. While pagingEnabled is false, it neither
 * intercepts nor handles touches and ignores scrollTo, so the current page stays fixed.
 */
package com.cysadex.meeting.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] that can be disabled from swiping.
 */
class MeetingInviteViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var pagingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) super.onTouchEvent(ev) else false
    }
    /**
     * scrollTo is blocked too, so no scroll moves the pages while paging is off.
     */
    override fun scrollTo(x: Int, y: Int) {
        if (pagingEnabled) {
            super.scrollTo(x, y)
        }
    }
}
