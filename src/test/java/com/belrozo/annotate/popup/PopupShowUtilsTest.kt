/*
 * Checks where PopupShowUtils places a 40 x 200 popup relative to an anchor rectangle inside a 500
 * x 1000 host. RecordingPopup captures the x and y passed to showAtLocation instead of opening a
 * window, and each assertion compares those two numbers.
 */
package com.belrozo.annotate.popup

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PopupShowUtilsTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Records where it was asked to show instead of opening a window. */
    private class RecordingPopup(content: View) : PopupWindow(content) {
        var shownAt: Pair<Int, Int>? = null
        // Parent and gravity are not recorded; only x and y are compared.
        override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
            shownAt = x to y
        }
    }

    /** A 40 x 200 popup and a 500 x 1000 host view at the window origin. */
    private fun popup() = RecordingPopup(View(context).apply { minimumWidth = 40; minimumHeight = 200 })
    private fun host() = View(context).apply { layout(0, 0, 500, 1000) }

    @Test
    fun topPopupGoesAboveAnchorWhenItFitsElseBelow() {
        val above = popup()
        PopupShowUtils.showTopPopup(above, host(), Rect(100, 300, 160, 340))
        // x 110 centres the 40-wide popup on the anchor's middle, 130 - 20. y 80 is the anchor top
        // 300, less the 200 height, less another 20.
        assertEquals(110 to 80, above.shownAt)

        val below = popup()
        PopupShowUtils.showTopPopup(below, host(), Rect(100, 100, 160, 140))
        // An anchor top of 100 leaves no room for 200 above, so the popup goes under the anchor
        // bottom 140, plus 20.
        assertEquals(110 to 160, below.shownAt)
    }

    @Test
    fun bottomPopupGoesBelowAnchorUnlessItWouldPassTheHostBottom() {
        val below = popup()
        PopupShowUtils.showBottomPopup(below, host(), Rect(100, 300, 160, 340))
        // Placed below, the popup starts exactly at the anchor bottom 340, with no gap.
        assertEquals(110 to 340, below.shownAt)

        val above = popup()
        PopupShowUtils.showBottomPopup(above, host(), Rect(100, 850, 160, 900))
        // 900 + 200 would pass the host bottom 1000, so the popup goes above: 850 - 200 - 20 =
        // 630.
        assertEquals(110 to 630, above.shownAt)
    }
}
