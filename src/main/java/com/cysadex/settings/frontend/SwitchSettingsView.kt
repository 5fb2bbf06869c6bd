/*
 * Swaps in a layout with a switch through the bindViews hook that SettingsView's constructor
 * calls. It keeps the switch's enabled state and its clicks in step with the row's.
 */
package com.cysadex.settings.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.cysadex.cp.SonicNet_724.R

/**
 * A settings row with a switch at its end. Clicking the row toggles the switch before the
 * listener runs, so listeners read the new state.
 */
class SwitchSettingsView(context: Context, attrs: AttributeSet) : SettingsView(context, attrs) {

    /**
     * There is no initializer, so the value that bindViews assigns while the superclass
     * constructor runs is not reset afterwards.
     */
    lateinit var switch: SwitchCompat

    override fun bindViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.switch_settings_view, this, false) as ViewGroup
        nameView = view.findViewById(R.id.title)
        valueView = view.findViewById(R.id.value)
        iconView = view.findViewById(R.id.icon)
        switch = view.findViewById(R.id.settings_switch)
        root = view
    }

    fun isChecked(): Boolean = switch.isChecked

    fun setChecked(checked: Boolean) {
        switch.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This skips the switch when setEnabled runs before bindViews has set it.
        if (this::switch.isInitialized) {
            switch.isEnabled = enabled
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A tap on the row toggles the switch first, so the listener reads the new state, as it
        // does for a tap on the switch.
        super.setOnClickListener { view ->
            switch.toggle()
            listener?.onClick(view)
        }
        // The switch toggles itself when tapped, so the listener is passed on unwrapped; the
        // wrapper would toggle it a second time.
        switch.setOnClickListener(listener)
    }
}
