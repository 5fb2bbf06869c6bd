package com.cysadex.call.frontend

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import max.BaseButton

/**
 * An extension of BaseButton which can be checked,
 * with a different drawable for each state.
 */
class TwoStateButton: BaseButton, Checkable {
    companion object {
        // These are the states for our checked case -- see
        // onCreateDrawableState.
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * Whether the button is checked.
     */
    @JvmField var checked = false

    /**
     * The function to call after the button has been clicked.
     */
    private var postClickAction: () -> Unit = {}

    /**
     * Construct a new TwoStateButton.
     * This is initially unchecked.
     */
    constructor(context: Context, attrs: AttributeSet)
        : super(context, attrs) {
        // Clicks are taken even with no listener, so performClick always toggles.
        isClickable = true
    }

    /**
     * Keeps the states of the compound drawables and the background in sync
     * with the button's drawable state.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // This already includes state_checked when checked, as added in onCreateDrawableState.
        val state = drawableState
        for (drawable in compoundDrawables) {
            // Check each drawable in turn.
            // They might be null, in which case no need to check them.
            drawable?.state = state
        }
        // Also update the background's state.
        background?.state = state
    }

    /**
     * Makes sure that the drawables are okay with their custom
     * state. Calls super.onCreateDrawableState to create what the drawables
     * would be in this state, then adds CHECKED_STATE if checked is
     * true. We need one more state, so pass through extraSpace
     * increased by 1.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // One extra slot is reserved for state_checked. Without it, mergeDrawableStates has no
        // room to append.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * Update the state (which updates the appearance) on a click.
     */
    override fun performClick(): Boolean {
        // Toggling first means click listeners see the new state. postClickAction runs after them.
        toggle()
        val performedClick = super.performClick()
        postClickAction()
        return performedClick
    }

    /**
     * Checks or unchecks the button, redrawing if the button's state changed.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            // Button has changed state, so update our state and redraw
            this.checked = checked
            // Rebuilds the drawable state via onCreateDrawableState and drawableStateChanged.
            refreshDrawableState()
        }
    }

    /**
     * Returns the button's current state.
     */
    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Sets our post-click action. This will be called after the click
     * has been performed.
     */
    fun setOnPostButtonClicked(action: () -> Unit) {
        postClickAction = action
    }

    /**
     * Toggle the state of the button.
     */
    override fun toggle() = setChecked(!checked)
}
