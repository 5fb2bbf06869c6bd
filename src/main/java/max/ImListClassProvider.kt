package max

import android.content.Context
import android.content.Intent
import com.cysadex.main.frontend.MainActivity

/**
 * The main screen's tab state: the tab last opened (kept for the user, so a cold start reopens
 * it) and the inner tab shown by the phone tab; and the screen that lists the chats.
 */
object ImListClassProvider {

    private const val SELECTED_TAB_KEY = "com.cysadex.cp.SonicNet_724.SelectedTab"

    @Volatile
    private var currentTab: DialerTab? = null

    /** The screen that lists the chats: the main screen, on its chat tab. */
    @JvmStatic
    fun imListClass(): Class<*> = MainActivity::class.java

    @JvmStatic
    fun getSelectedTab(): DialerTab? {
        val name = AppPrefs.getString(SELECTED_TAB_KEY, true) ?: return null
        return DialerTab.values().firstOrNull { it.name == name }
    }

    @JvmStatic
    fun setSelectedTab(tab: DialerTab?) {
        AppPrefs.putString(SELECTED_TAB_KEY, tab?.name, true)
    }

    @JvmStatic
    fun getCurrentTab(): DialerTab? = currentTab

    /** Opens the main screen on [tab], with the intent [flags] given (0 for none). */
    @JvmStatic
    fun launch(context: Context, tab: DialerTab, flags: Int) {
        setSelectedTab(tab)
        val intent = Intent(context, imListClass())
        if (flags != 0) {
            intent.flags = flags
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun setCurrentTab(tab: DialerTab?) {
        currentTab = tab
    }
}
