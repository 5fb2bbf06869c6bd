/*
 * Shows the phones-to-ring settings as text in the shared call_manager_info layout. onCreateView
 * sets up the toolbar and starts a RingPhonesLoader, which is stored in currentTask so onDetach
 * can cancel it. buildRingPhonesText takes the fragment and a task and builds the text from a
 * settings snapshot, either as ordered groups or as ring-together steps. It adds each step through
 * appendStep, converts the HTML and posts the result to the UI thread. Cancellation is checked on
 * each step, before conversion and again before display.
 */
package max

import android.os.AsyncTask
import android.os.Bundle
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

class RingPhonesFragment : BaseFragment() {
    override val callerType: CallerType
        get() = CallerType.SETTINGS_RING_PHONES

    /**
     * Set in onCreateView; buildRingPhonesText reads it inside runOnUiThread.
     */
    private lateinit var mainView: View
    private val callerNameResolver: CallerNameRepository by inject()
    private val numberFormatter: NumberFormatter by inject()

    /**
     * Written in onCreateView and read in onDetach.
     */
    private var currentTask: AsyncTask<String, Void, Void>? = null

    /**
     * A null step stands for the subscriber's own phone: the localized label serves as both name
     * and number, so they are equal and the step_name format is chosen. Otherwise the name is
     * looked up and the number formatted, and unequal values select step_number. The result is
     * sofar with the step appended, since sofar is the first format argument.
     */
    fun appendStep(sofar: String, step: String?): String {
        val name: String
        var withNumber: String
        if (step == null) {
            name = getString(R.string.call_manager_ring_subscriber)
            withNumber = name
        } else {
            name = callerNameResolver.lookupName(step)
            withNumber = numberFormatter.format(step)
        }

        withNumber = if (name == withNumber) {
            getString(R.string.call_manager_fmfm_step_name, sofar, name, withNumber)
        } else {
            getString(R.string.call_manager_fmfm_step_number, sofar, name, withNumber)
        }

        return withNumber
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.call_manager_info, container, false)

        val toolbar = mainView.findViewById<MaxToolbar>(R.id.call_manager_toolbar)
        val activity = requireActivity() as AppCompatActivity
        // Sets the title and shows a back button wired to the activity.
        toolbar.setBackNavigation(
            activity,
            R.string.bcm_phones_to_ring_list,
            showBackButton = true
        )

        // Executed with no parameters; the task is kept so it can be cancelled on detach.
        currentTask = RingPhonesLoader(this).execute()

        return mainView
    }

    override fun onDetach() {
        LOG.debug("onDetach")
        // cancel(true) sets isCancelled, which buildRingPhonesText checks on each step and before
        // updating the view.
        val task = currentTask
        if (task != null) {
            task.cancel(true)
            LOG.log("Cancelled async task since detaching")
        }
        super.onDetach()
    }

    companion object {
        private val LOG = Logger(RingPhonesFragment::class.java)

        fun buildRingPhonesText(
            fragment: RingPhonesFragment,
            snapshot: SettingsSnapshot,
            task: AsyncTask<String, Void, Void?>
        ) {
            var text: String
            // In-order mode adds a header line whenever a step's group differs from the previous
            // one. For example, groups 1, 1, 2 produce headers before the first and third steps,
            // using ordinals[0] and ordinals[1] and each header step's timeout.
            if (snapshot.isRingInOrder) {
                val settings = snapshot.ringSettings as RingSettings
                text = fragment.getString(R.string.call_manager_ring_in_order)
                var oldGroup = 0
                var index = 0
                // The ordinal index advances only on group changes, so it counts groups, not
                // steps.
                val ordinals = fragment.resources.getStringArray(R.array.ordinals)
                for (step in settings.steps) {
                    if (task.isCancelled) {
                        LOG.log("Break out since task was cancelled")
                        break
                    }
                    if (oldGroup != step.group) {
                        text = fragment.getString(
                            R.string.call_manager_fmfm_step, text,
                            ordinals[index++], step.timeout
                        )
                        oldGroup = step.group
                    }
                    text = fragment.appendStep(text, step.number)
                }
            } else {
                // Together mode appends every step after the intro without group headers.
                var sofar = fragment.getString(R.string.call_manager_ring_together);
                val settings = snapshot.ringSettings as RingSettings
                for (step in settings.steps) {
                    if (task.isCancelled) {
                        LOG.log("Break out since task was cancelled")
                        break
                    }
                    sofar = fragment.appendStep(sofar, step.number)
                }
                text = sofar
            }
            // Conversion and display are skipped once the task is cancelled.
            if (!task.isCancelled) {
                val spanned = HtmlText.fromHtml(
                    text.replace("\n", "<br/>")
                        .replace("<b>", "<font color=#a4a4a4>")
                        .replace("</b>", "</font>")
                )
                // Nothing is posted if the fragment has no activity. Cancellation is checked again
                // inside because the task can be cancelled between posting and running.
                fragment.activity?.runOnUiThread {
                    if (!task.isCancelled) {
                        (fragment.mainView.findViewById<View>(R.id.textDetails) as TextView).text =
                            spanned
                    }
                }
            }
        }
    }
}
