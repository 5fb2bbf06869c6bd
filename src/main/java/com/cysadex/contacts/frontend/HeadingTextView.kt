/*
 * Text view that marks itself as an accessibility heading when constructed; it only offers the
 * constructor used for inflation from layout XML.
 */
package com.cysadex.contacts.frontend

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

class HeadingTextView constructor(
        context: Context,
        attrs: AttributeSet
) : AppCompatTextView(context, attrs) {
    init {
        ViewCompat.setAccessibilityHeading(this, true)
    }
}
