/*
 * Shows the priority caller list as formatted text. A CALL_MANAGER_CHANGED receiver registered in
 * onActivityCreated calls updateUI, which onCreateView also calls. updateUI starts an AsyncTask
 * that loads the settings, resolves a name and formatted number for each priority number, and
 * converts the HTML to a Spanned off the main thread. onPostExecute then writes the result into
 * textDetails. currentTask is guarded by lock and holds the latest task so onDetach can cancel it;
 * the receiver is also dropped in onDetach.
 */
package max

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.inject
import max.Logger2 as Logger
import max.ScreenFragment as BaseFragment

class PriorityCallerFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit private var toolbar: MaxToolbar

    override val callerType: CallerType
        get() = CallerType.SETTINGS_PRIORITY_CALLER_LIST

    /**
     * Null until onCreateView, which is why onPostExecute checks it before writing text.
     */
    private var mainView: View? = null
    private val callerNameResolver: CallerNameRepository by inject()
    private val numberFormatter: NumberFormatter by inject()
    private val settingsProvider: CallManagerClient by inject()
    private var receiver: ActionBroadcastReceiver? = null

    // Make sure that this changes atomically
    private val lock = Any()
    /**
     * Each updateUI call overwrites this with the newest task; a finishing task clears it only if
     * it is still the current one.
     */
    private var currentTask: AsyncTask<String, Void, Spanned?>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here and unregistered in onDetach or before registering again, so changes
        // trigger updateUI even while the fragment is not resumed.
        receiver?.unregister()
        receiver = object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED") {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast can arrive before the view exists; the load still runs, and its
                // result is dropped by the mainView check.
                updateUI()
            }
        }.apply { register() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.call_manager_info, container, false)
        mainView = view
        toolbar = view.findViewById(R.id.call_manager_toolbar)

        (activity as? AppCompatActivity)!!.setSupportActionBar(toolbar)
        // Back navigation is delegated to the activity; nothing happens if the fragment is
        // detached.
        toolbar.setBackNavigation()
        toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
        }

        toolbar.setTitle(R.string.bcm_priority_caller_list)

        // The first load starts as soon as the layout is inflated.
        updateUI()

        return view
    }

    override fun onDetach() {
        LOG.debug("onDetach")

        if (receiver != null) {
            receiver!!.unregister()
        }
        receiver = null

        // cancel(true) interrupts the worker; a cancelled AsyncTask gets onCancelled instead of
        // onPostExecute, so its text is never applied.
        synchronized(lock) {
            val task = currentTask
            if (task != null) {
                task.cancel(true)
                LOG.log("Cancelled async task since detaching")
            }
        }
        super.onDetach()
    }

    fun updateUI() {
        synchronized(lock) {
            val task = object : AsyncTask<String, Void, Spanned?>() {
                // An InternalApplicationException from loadSettings is logged at WARN and yields
                // null, which leaves the existing text unchanged.
                override fun doInBackground(vararg params: String): Spanned? {
                    var spanned: Spanned?
                    try {
                        spanned = buildSettingsText(settingsProvider.loadSettings())
                    } catch (e: InternalApplicationException) {
                        LOG.log(e.toString(), Log.WARN)
                        spanned = null
                    }
                    return spanned
                }

                // Each number's format string takes the text so far as its first argument, so text
                // accumulates: intro, then intro plus A, then intro plus A plus B. If the resolved
                // name equals the formatted number, the plain format is used; otherwise the
                // with-name format is used. A null list gives the no priority numbers message, and
                // an empty list leaves only the intro.
                private fun buildSettingsText(snapshot: SettingsSnapshot): Spanned? {
                    var text: String
                    var spanned: Spanned? = null
                    val settings = snapshot.prioritySettings
                    val numbers = settings.numbers
                    if (numbers != null) {
                        text = getString(R.string.call_manager_priority_number_intro)
                        for (n in numbers) {
                            // Cancellation stops the lookups partway through the list.
                            if (isCancelled) {
                                break
                            }
                            val name = callerNameResolver.lookupName(n)
                            val formattedNumber = numberFormatter.format(n)

                            text = if (name == formattedNumber) {
                                getString(
                                    R.string.call_manager_priority_number, text,
                                    formattedNumber, name
                                )
                            } else {
                                getString(
                                    R.string.call_manager_priority_number_with_name, text,
                                    formattedNumber, name
                                )
                            }
                        }
                    } else {
                        text = getString(R.string.bcm_no_priority_numbers)
                    }
                    // A cancelled task skips conversion and returns null.
                    if (!isCancelled) {
                        // Newlines become <br/>, and bold tags become a fixed font colour, so
                        // emphasised parts show as coloured text.
                        spanned = HtmlText.fromHtml(
                            text.replace("\n", "<br/>")
                                .replace("<b>", "<font color=#a4a4a4>")
                                .replace("</b>", "</font>")
                        )
                    }
                    return spanned
                }

                // Runs on the main thread.
                override fun onPostExecute(spanned: Spanned?) {
                    if (mainView != null && spanned != null) {
                        (mainView!!.findViewById<View>(R.id.textDetails) as TextView).text = spanned
                    }
                    synchronized(lock) {
                        if (currentTask === this) {
                            currentTask = null
                        }
                    }
                }
            }
            // execute() returns the task itself, so currentTask refers to the running task.
            currentTask = task.execute()
        }
    }

    companion object {
        private val LOG = Logger(PriorityCallerFragment::class.java)
    }
}
