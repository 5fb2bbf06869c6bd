/*
 * The overlay's root layout, which lets the user drag a favourite's avatar onto the call area to
 * place a call. onAvatarDragStart records the number and starts an AvatarDragHelper. Touch
 * interception and onTouchEvent feed events to that helper, and onDragMoved triggers redraws.
 * dispatchDraw paints the dragged view at the helper's position on top of the children.
 * onDragEnded decides by drop x whether to call, then collapses the overlay. overlayMaster and
 * recyclerView must be set before a drop, since both are dereferenced with !!.
 */
package com.cysadex.overlay.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import max.Analytics2
import max.AvatarDragHelper
import max.AvatarDragListener
import max.ChatAddressFormatter
import max.FavouritesAdapter
import max.InCallOverlay
import max.KoinComponent
import max.Logger2
import max.MessageDisplayer
import max.NativeTelephony
import max.OverlayEventListener
import max.OverlayWindowCallbacks
import max.get

/**
 * Holds the overlay bar and the RecyclerView for the favourites list.
 */
class OverlayLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), AvatarDragListener,
        KoinComponent, OverlayEventListener, OverlayWindowCallbacks {
    /**
     * Set in onFinishInflate; its right edge bounds the area that counts as a call drop.
     */
    private lateinit var overlayBarContents: View
    var overlayMaster: InCallOverlay? = null
    /**
     * Lazy, so the Koin lookup waits until a toast is first needed.
     */
    private val toastDisplayerLazy: Lazy<MessageDisplayer> = lazy {
        get<MessageDisplayer>()
    }
    private val toastDisplayer: MessageDisplayer
        get() = toastDisplayerLazy.value
    private val halfAvatarSize = context.resources.getDimension(R.dimen.main_avatar_image_size) / 2
    private val dragHelper = AvatarDragHelper(this, halfAvatarSize, halfAvatarSize)
    /**
     * Cleared on cancel but kept after a drop until the next drag start overwrites it.
     */
    private var favouriteNumber: String? = null
    var recyclerView: RecyclerView? = null

    companion object {
        private val logger = Logger2(OverlayLayout::class.java)
    }

    override fun onDragEnded(x: Float, y: Float) {
        logger.info("Dropped avatar at $x, ${y}")
        val draggedView = dragHelper.state.view

        // Find the size of the call buttons area to the call.
        val buttonBarWidth = context.resources.getDimension(R.dimen.overlay_bar_width).toInt()
        // Example: contents right 1000 and bar width 200 give callAreaRight 800. A 120 px wide
        // view then counts only if x < 740.
        val callAreaRight = overlayBarContents.right - buttonBarWidth
        if (draggedView != null && x < callAreaRight - draggedView.width / 2) {
            logger.info("Dragged ${ChatAddressFormatter.formatForDisplay(favouriteNumber)} to start a call")
            // Null and empty numbers both fall to the warning branch.
            favouriteNumber.let { phoneNumber ->
                if (!phoneNumber.isNullOrEmpty()) {
                    get<Analytics2>().logEvent("Overlay Favourite Call",
                            "Overlay Favourite Dragged", true)
                    get<NativeTelephony>().placeNativeCall(context, phoneNumber, null, null)
                } else {
                    logger.warning("Dragged favourite with no associated phone number - don't call them")
                    toastDisplayer.show(R.string.overlay_unable_to_call_favourite_without_number)
                }
            }
            // Collapses after any drop in the call area, whether or not a call was placed.
            overlayMaster!!.collapseIfExpanded()
        } else {
            logger.info("Dropped avatar outside call area, ignore")
        }
        // Restores full opacity on every drop, inside or outside the call area.
        setItemsAlpha(1.0f)
    }

    override fun onAvatarDragStart(view: View, number: String, x: Float, y: Float) {
        favouriteNumber = number
        dragHelper.start(view, x, y)
    }

    override fun onAvatarDragCancel() {
        dragHelper.cancel()
        favouriteNumber = null
    }

    /**
     * Drawing after super puts the dragged view above all children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        dragHelper.state.view?.let {
            // save and restore keep the translation from affecting later drawing.
            canvas.save()
            canvas.translate(dragHelper.state.x, dragHelper.state.y)
            it.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Only the release of Back is consumed, and only while expanded. Every other key returns false
     * without reaching super.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        var handled = false
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            overlayMaster?.apply {
                if (expanded) {
                    collapseIfExpanded()
                    handled = true
                }
            }
        }
        return handled
    }

    /**
     * Throws if recyclerView or its adapter is null. Positions with no bound view holder are
     * skipped.
     */
    fun setItemsAlpha(alpha: Float) {
        // Fades the favourite items and the "view all contacts" label.
        for (i in 0 until recyclerView?.adapter?.itemCount!!) {
            recyclerView?.findViewHolderForAdapterPosition(i)?.let { vH ->
                (vH as? FavouritesAdapter.ViewHolder)!!.itemView.animate().duration = 250
                vH.itemView.animate().alpha(alpha)
            }
        }
        overlayMaster!!.viewAllContactsRow.label.animate().duration = 250
        overlayMaster!!.viewAllContactsRow.label.animate().alpha(alpha)
    }

    override fun onFinishInflate() {
        overlayBarContents = findViewById(R.id.overlay_bar_contents)
        super.onFinishInflate()
    }

    /**
     * The helper gets the first chance; once it intercepts, later events arrive at onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.onInterceptTouch(event) || super.onInterceptTouchEvent(event)
    }

    /**
     * The helper sees every event here, but its result is ignored; super decides consumption.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.onTouch(event)
        return super.onTouchEvent(event)
    }

    /**
     * Redraws so dispatchDraw paints the dragged view at its new position.
     */
    override fun onDragMoved() {
        invalidate()
    }
}
