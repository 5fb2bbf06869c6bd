package max

import android.content.Intent
import android.view.View
import org.koin.core.context.GlobalContext

/**
 * Base of the call manager settings pages (basic, enhanced, mobile number): each names itself
 * for analytics and page tracking (by [analyticsName]/[settingsPage] or by [getSettingsName]/
 * [getSettingsType], the two sets of names the pages use), and may summarise its current setting
 * in one line.
 */
abstract class CallManagerFragment : BaseScreenFragment() {

    /** The page's name in analytics events. */
    open val analyticsName: String
        get() = getSettingsName()

    /** The page as page tracking knows it. */
    open val settingsPage: CallerType
        get() = getSettingsType()

    open fun getSettingsName(): String = javaClass.simpleName

    open fun getSettingsType(): CallerType = CallerType.NOT_SPECIFIED

    /** The longest forwarding number the page accepts. */
    open fun getMaxForwardLength(): Long = 128L

    /** The number calls are forwarded to, when the page has one. */
    open val forwardNumber: String?
        get() = null

    /** How long to wait after a change before reading the settings back from the server. */
    open val delayMs: Long = 0L

    /** A dialog asking for a valid forwarding number is up (or due). */
    var addDialog = false

    /** The page's root view, once made. */
    var rootView: View? = null
        private set

    /** The current setting in one line, for the row that opens this page. */
    open fun getSummaryText(): String = ""

    override fun getCallerType(): CallerType? = settingsPage

    /** Keeps the page's root view. */
    fun initRootView(view: View) {
        rootView = view
    }

    fun setViewHolder(view: View) = initRootView(view)

    /** Drops whatever the page keeps of its views. */
    open fun clearViews() {
        rootView = null
    }

    /** Shows the user messages (errors) as toasts. */
    fun getErrorDisplay(): MessageDisplayer = GlobalContext.get().get()

    fun toaster(): MessageDisplayer = getErrorDisplay()

    /** Reads the call manager settings back after [delay] ms, by the broadcast the pages re-read on. */
    fun scheduleRefresh(delay: Long) {
        val view = rootView ?: return
        view.postDelayed({
            val context = context ?: return@postDelayed
            context.sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED").setPackage(context.packageName))
        }, delay)
    }
}
