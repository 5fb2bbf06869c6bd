/*
 * Dialpad key view that inflates its own layout and fills a number label and a text label from
 * styled XML attributes. The raw number attribute is kept for getNumberValue and doubles as the
 * number label's content description, even when a different number text is displayed.
 */
package com.cysadex.call.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.DTMFButtonStyleable
import max.TextFormatter
import max.TextNormalizer

class DTMFButtonView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var number: String? = null

    init {
        View.inflate(context, R.layout.in_call_dtmf_btn, this)

        val typedArray = context.obtainStyledAttributes(attrs, DTMFButtonStyleable.ATTRS)

        number = typedArray.getString(3)
        val textless = typedArray.getBoolean(0, false)
        val dialerText = typedArray.getString(1)
        // The displayed number text falls back to the number attribute when index 2 is unset.
        val numberText = typedArray.getString(2) ?: number

        val numberView = findViewById(R.id.dialer_button_number) as TextView
        val textView = findViewById(R.id.dialer_button_text) as TextView

        numberView.text = numberText
        numberView.contentDescription = number

        textView.text = dialerText

        textView.contentDescription = dialerText?.let {
            TextFormatter.format(TextNormalizer.normalize(it), null, 63)
        }

        // Hidden only when the textless attribute is true and there is no text; a textless key
        // that does have text keeps it visible.
        if (textless && (dialerText == null || dialerText.length == 0)) {
            textView.visibility = View.GONE
        }

        typedArray.recycle()
    }

    fun getNumberValue(): String? {
        return number
    }
}
