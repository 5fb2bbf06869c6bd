package com.cysadex.callmanager.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.DimensionUtils
import max.ThemeColors

/**
 * Display Call Manager forward phone number.
 */
class CallManagerForwardingNumberView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val summaryView: TextView

    /**
     * Forwarding number assigned to this view.
     */
    var forwardingNumber: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the inflated children its own, so the lookups below search
        // them.
        val view = inflater.inflate(R.layout.call_manager_forwarding_number, this, true)
        titleView = view.findViewById(R.id.forwarding_number_title)
        summaryView = view.findViewById(R.id.forwarding_number_summary)
    }

    // region Setters
    /**
     * Set enabled state.
     *
     * @param enabled True if view should be enabled. False if it should be disabled.
     */
    public override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // ViewGroup.setEnabled does not pass the state on to children, so the title is tinted and
        // the summary recoloured here.
        DimensionUtils.tinter.applyEnabled(titleView, enabled)
        summaryView?.let {
            val color: Int = if (enabled) {
                ThemeColors.Compat.getColor(it.context, R.color.TEXT_COLOR_SECONDARY)
            } else {
                ThemeColors.Compat.getColor(it.context, R.color.TEXT_COLOR_DISABLED)
            }
            it.setTextColor(color)
        }
    }

    /**
     * Set the summary as a string.
     */
    fun setSummary(summary: String?) {
        // Null or empty hides the summary with INVISIBLE rather than GONE, so the view keeps its
        // height. The old text stays set but is not shown.
        if (summary.isNullOrEmpty()) {
            summaryView.visibility = View.INVISIBLE
        } else {
            summaryView.text = summary
            summaryView.visibility = View.VISIBLE
        }
    }
    // endregion Setters
}
