package max

import com.cysadex.cp.SonicNet_724.R

/** The attribute sets the app's custom views read from their layout XML. */
object StyleableAttrs {
    /** Call manager status row: 0 icon, 1 profile name, 2 text. */
    @JvmField
    val ATTRS: IntArray = R.styleable.CallManagerStatusRow

    /** Checkbox settings row: 0 checked state (0 clear, 1 checked, 2 gone). */
    @JvmField
    val CHECKBOX_SETTINGS: IntArray = R.styleable.CheckboxSettingsView

    /** Settings header: 0 title. */
    @JvmField
    val SETTINGS_HEADER: IntArray = R.styleable.SettingsHeaderView

    /** Settings row: 0 icon, 1 title, 2 value. */
    @JvmField
    val SETTINGS_VIEW: IntArray = R.styleable.SettingsView
}
