/*
 * Inflates the list layout, checks that its swipe-refresh container holds the ListView, and checks
 * that the container does not intercept a drag that moves mostly sideways.
 */
package com.cysadex.common.frontend

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import org.robolectric.RuntimeEnvironment
import com.cysadex.cp.SonicNet_724.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HorizontallyDisabledSwipeRefreshTest {

    @Test
    fun listLayoutInflatesTheSwipeRefreshThatLetsSidewaysDragsThrough() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.vm_list_content, null)
        val swipe = root.findViewById<HorizontallyDisabledSwipeRefresh>(R.id.swipeRefresh)!!
        assertTrue(swipe.findViewById<android.view.View>(android.R.id.list) is android.widget.ListView)

        val slop = ViewConfiguration.get(context).scaledTouchSlop
        // The down event sets the gesture's start point at (100, 100), which the following move is
        // measured against.
        swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // The move goes three touch slops right but only one pixel down, so the horizontal
        // distance clearly passes the slop while the vertical distance does not.
        val sideways = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100f + slop * 3, 101f, 0)
        // False means the swipe-refresh leaves the sideways drag to its children instead of
        // treating it as a pull to refresh.
        assertFalse(swipe.onInterceptTouchEvent(sideways))
    }
}
