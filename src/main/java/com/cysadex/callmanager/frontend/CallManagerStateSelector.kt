/*
 * Keeps a LinearLayout of Call Manager profile rows in step with a CallManagerState:
 * setCorrectSelection checks or clears each row by comparing its profile name with the state's
 * name.
 */
package com.cysadex.callmanager.frontend

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Objects
import max.CallManagerState
import max.Logger2

/**
 * Display Call Manager state selection rows.
 */
class CallManagerStateSelector(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        private val logger = Logger2(CallManagerStateSelector::class.java)
    }

    /**
     * Set the correct selection in the given Call Manager state.
     */
    fun setCorrectSelection(state: CallManagerState) {
        state.name
        Objects.requireNonNull(logger)

        val rowsCount = this.childCount
        for (i in 0 until rowsCount) {
            val v = this.getChildAt(i)
            // Only CallManagerStatusRowNotTinted children are touched. With rows A, B and C and a
            // state named B, only B ends up checked. A row whose profileName is null never
            // matches.
            if (v is CallManagerStatusRowNotTinted) {
                v.isSelected =
                    if (state.name == v.profileName) {
                        state.name
                        Objects.requireNonNull(logger)
                        true
                    } else {
                        false
                    }
            }
        }
    }
}
