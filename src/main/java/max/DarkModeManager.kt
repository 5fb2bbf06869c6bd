package max

import android.content.Context
import android.content.res.Configuration
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/**
 * Decides the app's light or dark appearance: dark mode needs Android 10 or later and a branding
 * that allows it.
 */
class DarkModeManager {

    /** The branding's say on dark mode (a bool resource of the branding). */
    class Branding(private val context: Context) {
        fun allowsDarkMode(): Boolean = context.resources.getBoolean(R.bool.branding_allows_dark_mode)
    }

    fun branding(): Branding = Branding(GlobalContext.get().get<Context>())

    /** The mode in effect for the context's configuration: Configuration.UI_MODE_NIGHT_YES or _NO. */
    fun modeFor(context: Context): Int {
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (mode == Configuration.UI_MODE_NIGHT_YES) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    }

    companion object {
        @JvmField
        val log = Logger2(DarkModeManager::class.java)

        @JvmField
        val instance = DarkModeManager()
    }
}
