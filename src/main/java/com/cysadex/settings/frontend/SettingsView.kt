package com.cysadex.settings.frontend

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.StyleableAttrs

/**
 * A settings row: an icon, a title and a value under it. Subclasses with another layout override
 * [bindViews], which runs during construction and must set the four views.
 */
open class SettingsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var nameView: TextView

    /** The title view (the same view as [nameView]). */
    val titleView: TextView
        get() = nameView
    lateinit var valueView: TextView
    lateinit var iconView: ImageView
    lateinit var root: ViewGroup

    init {
        bindViews()
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.SETTINGS_VIEW)
        val icon = array.getResourceId(0, 0)
        if (icon != 0) {
            iconView.setImageResource(icon)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
        nameView.text = array.getString(1)
        setValue(array.getString(2))
        array.recycle()
    }

    /** Inflates the row layout and binds its views. */
    open fun bindViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.settings_view, this, false) as ViewGroup
        nameView = view.findViewById(R.id.title)
        valueView = view.findViewById(R.id.value)
        iconView = view.findViewById(R.id.icon)
        root = view
    }

    /** The value line; an empty value hides it. */
    var text: CharSequence?
        get() = valueView.text
        set(value) = setValue(value)

    fun setValue(value: CharSequence?) {
        valueView.text = value
        valueView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: CharSequence?) {
        nameView.text = title
    }

    /** Shows the value in italics (used for values that are placeholders, not settings). */
    fun setItalic(italic: Boolean) {
        valueView.setTypeface(null, if (italic) Typeface.ITALIC else Typeface.NORMAL)
    }

    /** Enables or disables the row and greys its texts when disabled. */
    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
        nameView.isEnabled = enabled
        valueView.isEnabled = enabled
        iconView.isEnabled = enabled
        root.isEnabled = enabled
    }

    /** Shows or hides the row and, when shown, enables or disables it. */
    fun setEnabledState(visible: Boolean, enabled: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        setEnabledState(enabled)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (this::root.isInitialized) {
            root.isEnabled = enabled
            nameView.isEnabled = enabled
            valueView.isEnabled = enabled
        }
    }

    /** Clicks anywhere on the row go to [listener]. */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        root.setOnClickListener(listener)
        root.isClickable = listener != null
    }
}
