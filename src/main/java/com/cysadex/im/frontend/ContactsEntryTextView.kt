package com.cysadex.im.frontend

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

/**
 * The address bar's text box: recipients show as chips (spans) followed by what the user types.
 * It keeps whether the last chip is highlighted (a first backspace highlights it, a second removes
 * it), how many backspaces came since, and whether backspace may reach the last chip at all.
 */
class ContactsEntryTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    var lastRecipientHighlighted = false
        private set
    private var canBackspaceLastSpan = true
    private var backspaceCount = 0

    fun setCanBackspaceLastSpan(can: Boolean) {
        canBackspaceLastSpan = can
    }

    fun canBackspaceLastSpan(): Boolean = canBackspaceLastSpan

    fun setLastHighlighted(highlighted: Boolean) {
        lastRecipientHighlighted = highlighted
        if (!highlighted) backspaceCount = 0
    }

    fun getBackspaceCount(): Int = backspaceCount

    /** Counts a backspace made while the last chip was reachable. */
    fun countBackspace() {
        backspaceCount++
    }

    /** Gaining focus puts the cursor after the chips. */
    fun handleOnFocus() {
        setSelection(text.length)
    }

    /** Losing focus drops the highlight and closes the suggestions. */
    fun handleOnFocusLost() {
        setLastHighlighted(false)
        dismissDropDown()
    }
}
