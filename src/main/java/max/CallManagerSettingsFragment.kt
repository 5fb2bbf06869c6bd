/*
 * Shows the call manager settings screen, whose texts and enabled state come from a Koin-provided
 * view model built with the "call_manager_type" argument. onViewCreated binds three LiveData
 * streams to SettingsView rows and wires the call manager row's click. onResume refreshes the view
 * model and registers three receivers, and onPause unregisters them, so broadcasts trigger
 * refreshes only between those two calls.
 */
package max

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.SettingsView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import max.Logger2 as Logger
import max.BaseScreenFragment as BaseFragment

/** Call Manager settings page. */
class CallManagerSettingsFragment : BaseFragment() {
    /**
     * Each receiver is created once per fragment instance and reused across every resume and pause
     * cycle.
     */
    private val callManagerReceiver = CallManagerChangedReceiver()
    private val connectivityReceiver = ConnectivityReceiver()
    private val settingsReceiver = SettingsChangedReceiver()

    /**
     * Created lazily on first access, which is when the arguments are read; a missing argument
     * passes null as the parameter.
     */
    val viewModel by viewModel<CallManagerViewModel> {
        parametersOf(arguments?.getSerializable("call_manager_type"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_call_manager_settings, container, false)
    }

    override fun onPause() {
        callManagerReceiver.unregister()
        connectivityReceiver.unregister(requireContext())
        settingsReceiver.unregister()

        super.onPause()
    }

    /**
     * Refreshing before registering catches up on changes missed while paused, and the receivers
     * then keep the screen current.
     */
    override fun onResume() {
        super.onResume()

        viewModel.refresh()

        callManagerReceiver.register()
        connectivityReceiver.register(requireContext())
        settingsReceiver.register()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; each
        // emission looks the row up again.
        viewModel.voicemailPinText.observe(viewLifecycleOwner) {
            requireView().findViewById<SettingsView>(R.id.voicemailPinView).text = it
        }

        viewModel.numbersText.observe(viewLifecycleOwner) {
            requireView().findViewById<SettingsView>(R.id.phoneNumbersView).text = it
        }

        // This flag enables or disables the phone numbers row itself.
        viewModel.availableNumbersButtonEnabled.observe(viewLifecycleOwner) {
            requireView().findViewById<SettingsView>(R.id.phoneNumbersView).setEnabled(it)
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        LOG.log("setupClickListeners")

        // A click asks the view model for a navigation event and publishes it with this fragment.
        requireView().findViewById<SettingsView>(R.id.callManagerView)
            .setOnClickListener { viewModel.navigateToCallManagerList().publish(this) }
    }

    private inner class CallManagerChangedReceiver : ActionBroadcastReceiver(
        "com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED"
    ) {
        override fun onReceive(context: Context, intent: Intent) {
            // Refreshes on every call manager change broadcast, with no visibility check.
            viewModel.refresh()
        }
    }

    private inner class ConnectivityReceiver : BroadcastReceiverBase(
        "android.net.conn.CONNECTIVITY_CHANGE"
    ) {

        override fun onReceive(context: Context, intent: Intent) {
            LOG.log("Received broadcast for connectivity change")

            // The action is checked again, and broadcasts that arrive while the fragment is not
            // visible are ignored.
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action && isVisible) {
                // Update the UI
                viewModel.refresh()
            }
        }
    }

    private inner class SettingsChangedReceiver : IntentFilterReceiver() {
        /**
         * A single filter covers both the settings changed and COS changed actions.
         */
        override fun intentFilter(): IntentFilter = IntentFilter("com.cysadex.cp.SonicNet_724.SETTINGS_CHANGED")
            .apply {
                addAction("com.cysadex.cp.SonicNet_724.COS_CHANGED")
            }

        override fun onReceive(context: Context, intent: Intent) {
            // Refreshes only while the fragment is resumed and attached to an activity.
            if (isResumed && activity != null) {
                viewModel.refresh()
            }
        }
    }

    companion object {
        @JvmField val LOG = Logger(CallManagerSettingsFragment::class.java)
    }
}
