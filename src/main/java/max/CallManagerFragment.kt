package max

import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CheckboxSettingsView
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
        // The forwarding number row asks for a new number when tapped.
        view.findViewById<View>(R.id.forward_number_row)?.setOnClickListener { showForwardNumberDialog() }
    }

    fun setViewHolder(view: View) = initRootView(view)

    /** Drops whatever the page keeps of its views. */
    open fun clearViews() {
        rootView = null
    }

    /** Shows the user messages (errors) as toasts. */
    fun getErrorDisplay(): MessageDisplayer = GlobalContext.get().get()

    fun toaster(): MessageDisplayer = getErrorDisplay()

    /** Reads the call manager settings back from the server after [delay] ms; the client's broadcast tells the page. */
    fun scheduleRefresh(delay: Long) {
        val view = rootView ?: return
        view.postDelayed({ callManagerClient().refresh() }, delay)
    }

    /** Hands a page's saved change to the server. */
    fun interface SaveHandler {
        fun onSaved()
    }

    /** The call manager settings on the server, as last read. */
    val session: CallManagerClient
        get() = callManagerClient()

    fun callManagerClient(): CallManagerClient = GlobalContext.get().get()

    fun analytics(): Analytics2 = GlobalContext.get().get()

    fun getAnalytics(): AnalyticsClient = GlobalContext.get().get()

    val numberFormatter: NumberFormatter
        get() = GlobalContext.get().get()

    override fun onResume() {
        super.onResume()
        callManagerClient().refresh()
    }

    /** The row showing the forwarding number; tapping it asks for a new one. */
    val forwardNumberView: View
        get() = rootView!!.findViewById<View>(R.id.forward_number_row).apply {
            setOnClickListener { showForwardNumberDialog() }
        }

    fun showForwardNumber(number: String?) = showForwardingNumber(number)

    fun showForwardingNumber(number: String?) {
        rootView?.findViewById<TextView>(R.id.forward_number_value)?.text = number?.let { numberFormatter.format(it) } ?: ""
    }

    /** Sends the ECM settings the page holds now (the stored ones) to the server. */
    open fun getSaveHandler(): SaveHandler = SaveHandler {
        val presenceModel: PresenceModel = GlobalContext.get().get()
        callManagerClient().updateEcm(presenceModel.getEcmData(), object : CallManagerClient.SendCallback {
            override fun onSuccess() = Unit
            override fun onFailure(errorMessage: String) {
                getErrorDisplay().show(errorMessage)
                scheduleRefresh(delayMs)
            }
        })
    }

    /**
     * Tells the page the user changed a setting (USER_CHANGED_CALL_MANAGER). With [confirm] the user
     * is asked first; with [forwardOnNoAnswer] the change is the page's "forward when not answered"
     * box, sent as it is checked now.
     */
    fun showConfirmationDialog(confirm: Boolean, forwardOnNoAnswer: Boolean) {
        val context = context ?: return
        val intent = Intent("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER").setPackage(context.packageName)
        if (forwardOnNoAnswer) {
            val box = rootView?.findViewById<CheckboxSettingsView>(R.id.ecm_forward_no_answer) ?: return
            intent.putExtra("EcmForwardNoAnswer", box.isChecked())
        }
        if (!confirm) {
            context.sendBroadcast(intent)
            return
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.call_manager_toolbar_title)
            .setPositiveButton(android.R.string.ok) { _, _ -> context.sendBroadcast(intent) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Asks for the forwarding number (ForwardNumberDialogFragment, whose contact icon picks one). OK
     * sends it with UserChangedForward true; cancel sends UserChangedForward false, so the page can revert.
     */
    fun showForwardNumberDialog() {
        if (context == null) return
        ForwardNumberDialogFragment().show(childFragmentManager, "ForwardNumberDialog")
    }

    /** The analytics number of an ECM mode (its ordinal). */
    fun ordinalOf(mode: EcmMode): Int = mode.ordinal

    /** The analytics label of an ECM status number (1 default, 2 DND, 3 forward). */
    fun statusName(mode: Int): String = when (mode) {
        1 -> "Default"
        2 -> "Do not disturb"
        3 -> "Forward"
        else -> "Unknown"
    }

    /** The ECM mode a status row's profile name names. */
    fun String.toCallManagerProfile(): EcmMode = EcmMode.valueOf(this)

    fun Boolean.toAnalyticsValue(): String = if (this) "Yes" else "No"

    /** Shows [fragment] in place of the whole content area; Back returns here. */
    fun showFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, "detail")
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /** The pages' logger, as Java callers name it on each page's class. */
        @JvmField
        val LOG = Logger2(CallManagerFragment::class.java)
    }

    /** The page's action button was clicked; pages with such a button override this. */
    open fun onButtonClicked() {
    }
}
