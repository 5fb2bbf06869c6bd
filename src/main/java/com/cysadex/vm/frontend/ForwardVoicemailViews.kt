package com.cysadex.vm.frontend

import com.cysadex.settings.frontend.CheckboxSettingsView

/** The row's check state as a property (the forward screen sets and reads it as one). */
var CheckboxSettingsView.isChecked: Boolean
    get() = isChecked()
    set(value) = setChecked(value)
