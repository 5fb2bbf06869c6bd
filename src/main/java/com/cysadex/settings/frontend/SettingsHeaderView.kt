/*
 * Shows a coloured heading inflated into this LinearLayout. The title comes from the first
 * attribute of the header styleable set in XML, and setTitle can replace it later.
 */
package com.cysadex.settings.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.cysadex.contacts.frontend.HeadingTextView
import com.cysadex.cp.SonicNet_724.R
import max.StyleableAttrs

/**
 * A view which displays a coloured heading.
 */
class SettingsHeaderView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    /**
     * With this as the root, the layout's views are attached here and this view is returned, so
     * the title lookup searches them.
     */
    private val headerView: View = View.inflate(context, R.layout.settings_header_view, this)
    private lateinit var ourTitle: HeadingTextView

    init {
        ourTitle = headerView.findViewById(R.id.settings_header_view_title)
        val ourStyleable = this.context.obtainStyledAttributes(attrs, StyleableAttrs.SETTINGS_HEADER)
        // When the attribute is not set, getString gives null and the title shows empty.
        setTitle(ourStyleable.getString(0))
        ourStyleable.recycle()
    }

    fun setTitle(title: String?) {
        ourTitle.text = title
    }
}
