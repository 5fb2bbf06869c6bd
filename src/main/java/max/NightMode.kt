package max

import androidx.appcompat.app.AppCompatDelegate

/** The app-wide night mode (AppCompatDelegate's MODE_NIGHT_* values: 1 NO, 2 YES, -1 FOLLOW_SYSTEM). */
object NightMode {
    @JvmStatic
    fun setDefault(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
