package com.cysadex.settings.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger
import max.StyleableAttrs

/**
 * A view which displays a title, a value, an icon and a checkbox.
 *
 * The root of this view is always a RelativeLayout.
 */
class CheckboxSettingsView(context: Context,
                           attrs: AttributeSet) : SettingsView(context, attrs) {

    /**
     * The checkbox for this view.  Lateinit because it can only be initialised in [bindViews].
     */
    lateinit var checkbox: CheckBox

    /**
     * Relies on `checkbox` being bound before this block runs; the lateinit access throws
     * otherwise.
     */
    init {

        // set the initial checked state.
        setupInitialCheckedState(attrs)

        // Installs the wrapper, so tapping the row toggles the checkbox even with no listener.
        setOnClickListener(null)
    }

    /**
     * Sets the CheckBox's visibility and state.
     */
    private fun setCheckBox(state: CheckState) = when (state) {
        CheckState.GONE -> checkbox.visibility = View.GONE
        else -> {
            checkbox.visibility = View.VISIBLE
            checkbox.isChecked = (state == CheckState.CHECKED)
        }
    }

    /**
     * Returns the checkbox's checked state.
     */
    fun isChecked(): Boolean = checkbox.isChecked

    /**
     * Sets the checked state from the XML initialisation attributes.
     */
    private fun setupInitialCheckedState(set: AttributeSet) {

        val array = context.obtainStyledAttributes(set, StyleableAttrs.CHECKBOX_SETTINGS)
        // Attribute index 0; the default 2 is GONE, so the checkbox is hidden unless set. An
        // out-of-range value throws.
        val state = CheckState.values()[array.getInt(0, 2)]
        setCheckBox(state)
        array.recycle()
    }

    /**
     * Inflates the layout and binds its views to variables.
     *
     * Throws if a required view is missing from the layout.
     */
    override fun bindViews() {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.checkbox_settings_view, null, false)

        // ID of the first required view that is missing
        var missingId = us.zoom.videomeetings.R.id.checkbox
        // `missingId` is advanced before each lookup, so the exception names the first view that
        // is absent.
        val checkbox = view.findViewById<CheckBox>(us.zoom.videomeetings.R.id.checkbox)
        if (checkbox != null) {
            missingId = R.id.icon
            val icon = view.findViewById<ImageView>(R.id.icon)
            if (icon != null) {
                missingId = R.id.title
                val title = view.findViewById<TextView>(R.id.title)
                if (title != null) {
                    missingId = R.id.value
                    val value = view.findViewById<TextView>(R.id.value)
                    if (value != null) {
                        // Throws ClassCastException if the layout root is not a RelativeLayout.
                        val root = view as RelativeLayout

                        nameView = title
                        valueView = value
                        iconView = icon
                        this@CheckboxSettingsView.root = root
                        this@CheckboxSettingsView.checkbox = checkbox
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wraps the listener for clicks on the whole view.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The toggle happens first, so the caller's listener sees the new checked state.
        super.setOnClickListener { view ->
            checkbox.toggle()
            listener?.onClick(view)
        }
    }

    /**
     * Just sets the clicked listener for the checkbox itself.
     */
    fun setCheckboxClickListener(listener: View.OnClickListener?) = checkbox.setOnClickListener(listener)


    /**
     * Auto-checking is not supported, so this does nothing.
     *
     * @param autoChecking Set autochecking state.
     */
    fun setAutoChecking(autoChecking: Boolean) = Unit

    /**
     * Sets the checked-state of the checkbox.
     *
     * @param isChecked True if checked.
     */
    fun setChecked(isChecked: Boolean) {
        // Always makes the checkbox visible, even if it started as GONE.
        setCheckBox(if (isChecked) CheckState.CHECKED else CheckState.CLEAR)
    }

    /**
     * Checkbox state enumeration.
     */
    enum class CheckState {
        /**
         * Ordinals match the integer XML attribute values; reordering changes their meaning.
         */
        CLEAR,
        CHECKED,
        GONE
    }

    companion object {
        private val logger = Logger(CheckboxSettingsView::class.java)
    }
}
