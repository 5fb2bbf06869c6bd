/*
 * Builds one clickable Call Manager profile row from its layout and styled attributes, and turns a
 * click into a profile change request. The constructor reads the text, icon and profile name, then
 * registers the row as its own click listener. setEnabled and setSelected drive the radio button,
 * and onClick branches on that button's enabled state. Dependencies come from Koin, from the
 * component's own scope when it has one and from the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.callmanager.frontend

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.Analytics2
import max.KoinComponent
import kotlin.Lazy
import max.LazyFactory
import max.Logger2
import max.MessageDisplayer
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.StyleableAttrs
import max.TaskScheduler
import max.ThemeColors

/**
 * Display Call Manager state as a row.
 */
class CallManagerStatusRow(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), View.OnClickListener, KoinComponent {

    /**
     * The message displayer is resolved on first use, so it is only looked up from Koin when a
     * disabled row is clicked.
     */
    private val toastDisplayerLazy: Lazy<MessageDisplayer> = LazyFactory.createLazy(1) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(MessageDisplayer::class, null, null) as MessageDisplayer
    }
    private val statusText: TextView
    private val radioButton: RadioButton
    /**
     * Read once from attribute index 1 and sent as the profile extra. It stays null when the
     * attribute is absent.
     */
    private var profileName: String? = null

    private val toastDisplayer: MessageDisplayer
        get() = toastDisplayerLazy.value

    companion object {
        private val logger = Logger2(CallManagerStatusRow::class.java)
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.call_manager_status_row, this, true)
        statusText = view.findViewById(R.id.call_manager_status_text)
        radioButton = view.findViewById(R.id.call_manager_status_radio_button)
        val icon: ImageView = view.findViewById(R.id.call_manager_icon)
        // The TypedArray is recycled in finally, so it is released even if a lookup throws.
        // Missing attributes fall back to the available string and icon.
        context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS).apply {
            try {
                statusText.setText(getResourceId(2, R.string.call_manager_profile_available))
                icon.setImageResource(getResourceId(0, R.drawable.cm_available))
                profileName = getString(1)
                // Clicks are taken on the inner row view, not on this LinearLayout.
                val row = findViewById<View>(R.id.call_manager_status_row)
                row.isClickable = true
                row.setOnClickListener(this@CallManagerStatusRow)
            } finally {
                recycle()
            }
        }
    }

    /* View.OnClickListener method */
    override fun onClick(view: View) {
        // super.setEnabled does not disable child views, so the inner row still gets clicks while
        // disabled. The radio button's enabled flag, set alongside it in setEnabled, is what tells
        // the two cases apart.
        if (radioButton.isEnabled) {
            logger.debug("Selected profile: $profileName")
            val component: KoinComponent = this
            // The profile change is not applied here. An Intent carrying the profile name is
            // handed to TaskScheduler, and analytics is only sent after that.
            Intent("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER").apply {
                putExtra("CallManagerProfileName", profileName)
            }.let {
                ((if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
                    .get(TaskScheduler::class, null, null) as TaskScheduler).schedule(it)
            }
            Analytics2.sendEvent(
                (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
                    .get(Analytics2::class, null, null) as Analytics2,
                "Call Manager change", "Call Manager status", profileName
            )
        } else {
            // Click on disabled row
            logger.debug("Ignore click on disabled row")
            // A disabled row means a forwarding number is needed before this profile can be
            // chosen, so the click explains that instead of changing anything.
            toastDisplayer.showMessage(R.string.call_manager_forwarding_number_required)
        }
    }

    // region Setters
    /**
     * Set enabled state.
     *
     * @param enabled True if view should be enabled. False if it should be disabled.
     */
    public override fun setEnabled(enabled: Boolean) {
        // Keeps the radio button, the text and its colour in the same enabled state as the row.
        super.setEnabled(enabled)
        radioButton.isEnabled = enabled
        statusText.isEnabled = enabled
        if (enabled) {
            statusText.setTextColor(ThemeColors.Compat.getColor(context, R.color.TEXT_COLOR_PRIMARY))
        } else {
            statusText.setTextColor(ThemeColors.Compat.getColor(context, R.color.TEXT_COLOR_DISABLED))
        }
    }

    /**
     * Set selection state.
     */
    override fun setSelected(selected: Boolean) {
        // Only the radio button is checked or cleared. super.setSelected is not called, so the
        // row's own selected flag is left unchanged.
        radioButton.isChecked = selected
    }
    // endregion Setters
}
