/*
 * A draggable handle view for the in-call overlay window. Touches pass to a TouchHelper built in
 * onFinishInflate, which calls back onDragMoved and onDragEnded. onDragMoved clamps the drag
 * point, caches it and moves the window through WindowManager. onDragEnded persists the
 * repository-adjusted position. The position is loaded lazily from the settings repository and
 * reloaded on configuration change, which also restyles the owning overlay's views and reattaches
 * it; a tap expands the overlay.
 */
package com.cysadex.overlay.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cysadex.cp.SonicNet_724.R
import kotlin.math.max
import kotlin.math.min
import max.InCallOverlay
import max.KoinComponent
import max.OverlayEventListener
import max.OverlaySettingsRepository
import max.OverlayWindowCallbacks
import max.TouchHelper
import max.get

/**
 * The overlay handle. It can be dragged around the screen.
 */
class OverlayHandle(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        KoinComponent, OverlayWindowCallbacks, OverlayEventListener {

    /**
     * Created in onFinishInflate. Being lateinit, reading it earlier throws.
     */
    lateinit var touchHelper: TouchHelper
    /**
     * Half the handle size, passed to TouchHelper as both of its first two arguments.
     */
    private val handleRadius = resources.getDimension(R.dimen.overlay_handle_size) / 2
    /**
     * Null until position is first read. onDragMoved overwrites it with the clamped point, and
     * onConfigurationChanged reloads it from the repository.
     */
    private var cachedPosition: Point? = null
    /**
     * Must be set before a drag moves, because onDragMoved dereferences it with !!.
     */
    var overlay: InCallOverlay? = null
    /**
     * Stays 0 until setDisplaySize runs, which caps every dragged y at 0 before the bounds clamp.
     */
    private var maxHeight = 0
    /**
     * Lazy, so the Koin lookup happens on first use rather than during construction.
     */
    private val settingsRepositoryLazy: Lazy<OverlaySettingsRepository> = lazy {
        get<OverlaySettingsRepository>()
    }
    private val overlaySettingsRepository: OverlaySettingsRepository
        get() = settingsRepositoryLazy.value
    val position: Point
        get() {
            // Loads from the repository once; later reads return the cache until something
            // replaces it.
            if (cachedPosition == null) { cachedPosition = overlaySettingsRepository.loadPosition() }
            return cachedPosition!!
        }
    companion object { const val ZERO_VALUE = 0 }

    val positionX: Int
        get() = position.x
    val positionY: Int
        get() = position.y

    /** The handle's position, as the overlay names it. */
    fun getHandleX(): Int = positionX

    fun getHandleY(): Int = positionY

    /**
     * Example: a 2000 px tall display gives maxHeight 1800.
     */
    fun setDisplaySize(size: Point) {
        // The handle may use at most 90% of the display height.
        maxHeight = (size.y * 0.9).toInt()
    }

    /**
     * Writes the repository-adjusted form of the position cached by onDragMoved under two int
     * keys; the drop coordinates themselves are not used.
     */
    override fun onDragEnded(dropX: Float, dropY: Float) {
        val adjusted = overlaySettingsRepository.adjustToDisplay(position)
        overlaySettingsRepository.putInt("OVERLAY_HANDLE_X", adjusted.x)
        overlaySettingsRepository.putInt("OVERLAY_HANDLE_Y", adjusted.y)
        isPressed = false
    }

    fun updateBarColor() {
        val bg = findViewById<ImageView>(R.id.overlay_default_background)
        bg.setColorFilter(ContextCompat.getColor(context, R.color.overlay_bar_background))
    }

    /**
     * Takes the current drag point from touchHelper, clamps it into the screen bounds, caches it
     * and moves the window there.
     */
    override fun onDragMoved() {
        val dragState = touchHelper.state
        val x = dragState.x.toInt()
        val y = dragState.y.toInt()
        // The height cap applies before the bounds clamp, so the lower of maxHeight and bottom
        // wins.
        val maxY = min(y, maxHeight)
        val bounds: Rect = overlaySettingsRepository.getBounds()
        // Left and top move by margin in opposite directions, so y may go margin pixels above
        // bounds.top. Example: bounds (0,0,1080,1920), margin 16, rightMargin 100 and bottomMargin
        // 200 allow x in 16..980 and y in -16..1720.
        val left = bounds.left + overlaySettingsRepository.margin
        val top = bounds.top - overlaySettingsRepository.margin
        val right = bounds.right - overlaySettingsRepository.rightMargin
        val bottom = bounds.bottom - overlaySettingsRepository.bottomMargin
        // Example with the bounds above: x=1050 gives min(980,1050)=980, then max(16,980)=980.
        val correctedX = max(left, min(right, x))
        val correctedY = max(top, min(bottom, maxY))
        // Caching before writing params lets position return the clamped point without touching
        // the repository.
        cachedPosition = Point(correctedX, correctedY)
        // The root view's params are moved, so the whole overlay window follows the handle.
        val params = rootView.layoutParams as WindowManager.LayoutParams
        params.x = position.x
        params.y = position.y
        overlay!!.windowManager.updateViewLayout(rootView, params)
        invalidate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Update stuff that consults global resources
        super.onConfigurationChanged(newConfig)
        updateBarColor()
        // Discards any dragged-but-unsaved cache in favour of the stored position.
        cachedPosition = overlaySettingsRepository.loadPosition()
        // Skipped entirely when no overlay is attached; the handle's own bar colour is still
        // refreshed above.
        overlay?.let { overlay ->
            overlay.overlayContent.setBackgroundColor(
                    ContextCompat.getColor(overlay.context, R.color.overlay_background_tint))
            overlay.overlayBar.backgroundTintList = overlay.context.getColorStateList(R.color.overlay_bar_background)
            overlay.overlayFavouritesDividerBelow.setBackgroundColor(
                    ContextCompat.getColor(overlay.context, R.color.overlay_button_divider))
            overlay.visibleRows.forEach { it.refreshStyle() }
            overlay.viewAllContactsRow.refreshStyle()
            overlay.applyColorFilters()
            overlay.overlayFavoritesPlaceholder.setTextColor(
                    ContextCompat.getColor(overlay.context, R.color.overlay_label_text_color))
            // Rebinds every favourite so each item view picks up the colours for the new
            // configuration.
            overlay.favoritesAdapter.notifyItemRangeChanged(0, overlay.favoritesAdapter.itemCount)

            with(overlay.messageViewModel) {
                background.backgroundTintList =
                        context.getColorStateList(R.color.caller_identity_overlay_background)
                primaryText().setTextColor(
                        ContextCompat.getColor(context,
                                R.color.caller_identity_overlay_text_two))
                secondaryTextLazy.value.setTextColor(
                        ContextCompat.getColor(context, R.color.black_text_secondary)
                )
            }
            // Reattaches with the current expanded state so the overlay keeps showing the same
            // mode.
            overlay.reattachOverlay(overlay.expanded)
        }
    }

    override fun onFinishInflate() {
        updateBarColor()
        // This view is passed to TouchHelper twice, once for each callback interface it
        // implements.
        touchHelper = object: TouchHelper(handleRadius, handleRadius, this, this) {
            override fun isBeyondSlop(event: MotionEvent, downX: Float, downY: Float): Boolean {
                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY
                val squaredDistance = deltaX * deltaX + deltaY * deltaY
                // 900 is 30 squared, so a drag starts once the finger is 30 px from the down point
                // without taking a square root. Example: dx=18 and dy=24 give 324+576=900, which
                // counts.
                return squaredDistance >= 900.0f
            }
        }
        // Every touch goes to touchHelper, and its result decides whether the event is consumed.
        setOnTouchListener { _, event -> touchHelper.onTouch(event) }
        super.onFinishInflate()
    }

    /**
     * Expands first, then calls super so click listeners and accessibility events still fire. It
     * always reports the click as handled.
     */
    override fun performClick(): Boolean {
        overlay?.expand()
        super.performClick()
        return true
    }

    /**
     * Makes accessibility services announce the handle as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
