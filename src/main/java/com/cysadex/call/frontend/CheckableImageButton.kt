/*
 * Image button that keeps a checked flag, flips it on each click and exposes it to drawables as
 * android.R.attr.state_checked, so state-list backgrounds can show the checked look.
 */
package com.cysadex.call.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import max.ImageButtonBase

class CheckableImageButton(context: Context, attrs: AttributeSet) : ImageButtonBase(context, attrs),
    Checkable {

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    init {
        isClickable = true
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val states = drawableState
        background?.setState(states)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // super.onCreateDrawableState() reserves 1 extra slot for later
        val states = super.onCreateDrawableState(extraSpace + 1)

        if (checked) {
            // The slot reserved above gives mergeDrawableStates room to append state_checked.
            View.mergeDrawableStates(states, CHECKED_STATE_SET)
        }

        return states
    }

    override fun performClick(): Boolean {
        // Toggling first means click listeners run by super.performClick already see the new
        // state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Unchanged values skip refreshDrawableState, so repeated setChecked calls cause no extra
        // redraw.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
