/*
 * Shows one Call Manager profile row from the not-tinted layout and turns a click into a profile
 * change request. The constructor sets the label, icon and profile name from styled attributes and
 * wires the inner row's click to onClick. CallManagerStateSelector reads the public profileName
 * and calls setSelected to check this row. When the radio button is enabled, a click schedules an
 * Intent through TaskScheduler and records an analytics event; otherwise it shows a message. Koin
 * lookups use the component's scope if it owns one, else the root scope.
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
class CallManagerStatusRowNotTinted(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), View.OnClickListener, KoinComponent {

    /**
     * This lazy lookup defers resolving MessageDisplayer until the first click on a disabled row.
     */
    private val toastDisplayerLazy: Lazy<MessageDisplayer> = LazyFactory.createLazy(1) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(MessageDisplayer::class, null, null) as MessageDisplayer
    }
    private val statusText: TextView
    private val radioButton: RadioButton
    /**
     * This is public so CallManagerStateSelector can match it against the state name. It is null
     * when attribute index 1 is missing, and then no state selects this row.
     */
    var profileName: String? = null

    private val toastDisplayer: MessageDisplayer
        get() = toastDisplayerLazy.value

    companion object {
        private val logger = Logger2(CallManagerStatusRowNotTinted::class.java)
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.call_manager_status_row_not_tinted, this, true)
        statusText = view.findViewById(R.id.call_manager_status_text)
        radioButton = view.findViewById(R.id.call_manager_status_radio_button)
        val icon: ImageView = view.findViewById(R.id.call_manager_icon)
        // Index 2 gives the label and index 0 gives the icon, each with a default. recycle() in
        // finally returns the TypedArray on every path.
        context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS).apply {
            try {
                statusText.setText(getResourceId(2, R.string.call_manager_profile_available))
                icon.setImageResource(getResourceId(0, R.drawable.cm_available))
                profileName = getString(1)
                // The listener goes on the inflated child with this id, so taps anywhere on that
                // row reach onClick.
                val row = findViewById<View>(R.id.call_manager_status_row)
                row.isClickable = true
                row.setOnClickListener(this@CallManagerStatusRowNotTinted)
            } finally {
                recycle()
            }
        }
    }

    /* View.OnClickListener method */
    override fun onClick(view: View) {
        // Disabling the LinearLayout leaves its children clickable, so this check on the radio
        // button is what blocks a profile change while the row is disabled.
        if (radioButton.isEnabled) {
            logger.debug("Selected profile: $profileName")
            val component: KoinComponent = this
            // The profile name travels as the CallManagerProfileName extra. TaskScheduler, not
            // this view, acts on the request.
            Intent("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER").apply {
                putExtra("CallManagerProfileName", profileName)
            }.let {
                ((if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
                    .get(TaskScheduler::class, null, null) as TaskScheduler).schedule(it)
            }
            // The profile name doubles as the analytics label. It may be null.
            Analytics2.sendEvent(
                (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
                    .get(Analytics2::class, null, null) as Analytics2,
                "Call Manager change", "Call Manager status", profileName
            )
        } else {
            // Click on disabled row
            logger.debug("Ignore click on disabled row")
            // This tells the user a forwarding number is required before this profile can be
            // picked.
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
        // The radio button's enabled flag set here is the one onClick tests.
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
        // Selection only checks or clears the radio button. The LinearLayout's own selected flag
        // is never set.
        radioButton.isChecked = selected
    }
    // endregion Setters
}
