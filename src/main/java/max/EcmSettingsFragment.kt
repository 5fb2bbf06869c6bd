package max

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysadex.callmanager.frontend.CallManagerStateSelector
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CheckboxSettingsView
import java.util.LinkedHashMap
import max.Logger2 as Logger
import org.koin.core.component.inject

/**
 * Settings screen for ECM. Broadcasts are only handled while resumed, and lastGoodData holds the
 * values to fall back to when a user change can't be sent.
 */
class EcmSettingsFragment : CallManagerFragment() {

    /**
     * Read from the view model on every access, so it always reflects the latest stored data
     * rather than a snapshot.
     */
    override val forwardNumber: String?
        get() {
            val ecmData = ecmViewModel.getEcmData()
            return ecmData.forwardNumber
        }

    private val ecmLazy = inject<PresenceModel>()
    private val ecmViewModel: PresenceModel by ecmLazy

    private val serviceLazy = inject<LocalBroadcaster>()
    private val service: LocalBroadcaster by serviceLazy

    private val maxForwardLength: Long = 128
    private val ecmName = DialerTab.ECM.toString()
    private val settingsType = CallerType.SETTINGS_ECM

    private var ecmReceiver: EcmReceiver? = null
    private lateinit var stateSelector: CallManagerStateSelector
    private var forwardNoAnswerView: CheckboxSettingsView? = null
    /**
     * Updated only when the server reports a change or a valid change is sent.
     * revertToLastGoodData restores it.
     */
    private lateinit var lastGoodData: EcmData
    private lateinit var mainView: View
    private val viewCache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so it is initialised before the receiver, registered in onResume, can need it
        // for a revert.
        lastGoodData = ecmViewModel.getEcmData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mainView = inflater.inflate(R.layout.ecm, container, false)
        setViewHolder(mainView)
        stateSelector = mainView.findViewById(R.id.call_manager_state_selector)
        forwardNoAnswerView = mainView.findViewById(R.id.ecm_forward_no_answer)

        return mainView
    }

    override fun onPause() {
        // The field is cleared only when unregistering succeeds. If the receiver turns out not to
        // be registered, the error is logged and pausing continues.
        if (ecmReceiver != null) {
            try {
                ecmReceiver!!.unregister()
                ecmReceiver = null
            } catch (e: IllegalArgumentException) {
                LOG.log("Couldn't unregister receiver as not registered $e", Log.ERROR)
            }

        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and unregistered on pause, so broadcasts sent while paused are
        // never handled here.
        ecmReceiver = EcmReceiver().apply { register() }

        // Waits for any other holder of the view model's lock
        synchronized(ecmViewModel) {
        }
        // Redrawn because changes made while paused were not received.
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up once per view lifetime. clearViews empties the cache when the
        // view is destroyed, so a stale view is never reused.
        var toolbarView = viewCache[R.id.toolbar]
        if (toolbarView == null) {
            toolbarView = this.view?.findViewById<View>(R.id.toolbar)
            if (toolbarView != null) {
                viewCache[R.id.toolbar] = toolbarView
            }
        }
        MaxToolbar.setTitleRes(toolbarView as MaxToolbar?, activity as AppCompatActivity?, R.string.call_manager_toolbar_title)

        forwardNoAnswerView?.setChecked(ecmViewModel.getEcmData().forwardOnNoAnswer)
        forwardNoAnswerView?.checkbox?.setOnCheckedChangeListener { _, _ -> onForwardChanged() }
    }

    private fun onForwardChanged() {
        showConfirmationDialog(false, true)
    }

    fun updateUI() {
        // The receiver can call this before onCreateView has inflated the layout. In that case
        // there is nothing to update.
        if (!::stateSelector.isInitialized) {
            return
        }

        val ecmData = ecmViewModel.getEcmData()
        stateSelector.setCorrectSelection(ecmData.mode)
        // The forward number can only be edited when isForwardingEnabled allows it.
        forwardNumberView.isEnabled = isForwardingEnabled(ecmData)
        showForwardNumber(ecmData.forwardNumber)

        // The no-answer checkbox only applies in DEFAULT mode. In any other mode it is disabled
        // and its title uses the disabled style.
        val correctMode = EcmMode.DEFAULT == ecmData.mode

        val checkboxView = forwardNoAnswerView
        if (checkboxView != null) {
            checkboxView.isEnabled = correctMode
            checkboxView.checkbox?.setOnCheckedChangeListener(null)
            checkboxView.setChecked(ecmData.forwardOnNoAnswer)
            checkboxView.checkbox?.setOnCheckedChangeListener { _, _ -> onForwardChanged() }
            val titleView = checkboxView.titleView as TextView
            titleView.setTextAppearance(if (correctMode) R.style.CP_RowText_Large else R.style.CP_RowText_Large_Disabled)
        }
    }

    override fun getSettingsType(): CallerType {
        return settingsType
    }

    override fun getSettingsName(): String {
        return ecmName
    }

    override fun getMaxForwardLength(): Long {
        return maxForwardLength
    }

    /**
     * Revert to the last 'good' data that was known to the server
     */
    private fun revertToLastGoodData() {
        LOG.log("Reverting to last good data", Log.INFO)
        // The view model is restored first so that updateUI draws the reverted values.
        ecmViewModel.setEcmData(lastGoodData)
        updateUI()
    }

    /**
     * Whether forwarding is enabled for these settings.
     * @return true if forwarding is enabled; false otherwise.
     */
    private fun isForwardingEnabled(ecmData: EcmData): Boolean {
        // DEFAULT with forwardOnNoAnswer true is enabled, and FORWARD is always enabled. DEFAULT
        // with it false, or any other mode, is not.
        val enableAll = EcmMode.DEFAULT == ecmData.mode && ecmData.forwardOnNoAnswer
        val allowForward = EcmMode.FORWARD == ecmData.mode
        return enableAll || allowForward
    }

    /**
     * Listens to the broadcast intents about call manager changes.
     */
    private inner class EcmReceiver : IntentFilterReceiver() {

        override fun createFilter(): IntentFilter {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED")
            intentFilter.addAction("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER")
            return intentFilter
        }

        /**
         * Receives the broadcast intents about ECM changes so that the fields
         * or the View state can be updated.
         *
         * 1. When the ECM setting has changed on the server, the last good data
         * is refreshed and the UI updated.
         *
         * 2. When the user has changed the ECM setting, the new values are stored
         * and, if valid, sent to the server. If the forwarding number is missing,
         * the user is asked for one, or the previous values are restored if the
         * user cancelled or the update can't be made.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two actions added in createFilter are handled. Any other action is ignored.
            val receivedIntentAction = intent.action
            //the ECM setting has been changed on the server
            if ("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED" == receivedIntentAction) {
                //We received the ECM data to initialise the screen
                lastGoodData = ecmViewModel.getEcmData()
                updateUI()
            }
            //this signifies when a user has made a change in the UI
            else if ("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER" == receivedIntentAction) {

                //Store the values in the profile settings
                val settings = ecmViewModel.get<ProfileSettings>()
                //bundle contains all the modified data
                val bundle = intent.extras
                //'if' the status is modified -> store it
                if (intent.hasExtra("CallManagerProfileName")) {
                    // hasExtra being true means the extras bundle exists, so bundle!! holds here
                    // and below.
                    settings.putString("key.profile", bundle!!.getString("CallManagerProfileName"))
                }
                //'if' the forward is modified -> store it
                if (intent.hasExtra("CallManagerForwardingNumber")) {
                    val receivedFwd = bundle!!.getString("CallManagerForwardingNumber")
                    // The number is cleaned before it is stored, and the stored value is the one
                    // checked below.
                    val cleanedNumber = ecmViewModel.get<NumberCleaner>().clean(receivedFwd)
                    PresenceModel.LOG.log("Forwarding number reformatted to " + PhoneNumberFormatter.format(cleanedNumber), Log.INFO)
                    settings.putString("key.forward", cleanedNumber)
                }
                if (intent.hasExtra("EcmForwardNoAnswer")) {
                    val forward = bundle!!.getBoolean("EcmForwardNoAnswer")
                    settings.putBoolean("key.forwardOnNoAnswer", forward)
                }

                // The new values are shown straight away, even though a revert may still follow
                // below.
                updateUI()

                // When there is no connection, nothing is sent and the screen reverts to
                // lastGoodData.
                if (ConnectivityCheck.isConnected(1, R.string.error_toast_preamble_update)) {
                    val ecmData = ecmViewModel.getEcmData()
                    // Valid when forwarding is off, or when it is on and a non-empty number is
                    // stored. For example, FORWARD mode with an empty number is invalid.
                    val validForwardNumber = !isForwardingEnabled(ecmData) || !ecmData.forwardNumber.isNullOrEmpty()
                    if (validForwardNumber) {
                        //Set it to the server
                        LOG.log("Send valid ECM data to server", Log.INFO)
                        // Waits for any other holder of the view model's lock
                        synchronized(ecmViewModel) {
                        }
                        // lastGoodData only advances after the save has been handed off, so a
                        // later revert returns to these values.
                        getSaveHandler().onSaved()
                        addDialog = false
                        lastGoodData = ecmViewModel.getEcmData()

                        //Let's report that the user made an ECM change in the UI
                        intent.extras?.apply {
                            //New forwarding number
                            if (getBoolean("UserChangedForward", false)) {
                                getAnalytics().tracker.trackEvent("User - ECM - Set forwarding number", null);
                            }
                            //New 'forward on no answer' setting
                            if (containsKey("EcmForwardNoAnswer")) {
                                val newForwardSetting = getBoolean("EcmForwardNoAnswer", false)
                                getAnalytics().tracker.trackEvent("User - ECM - Set forward on no answer",
                                        mapOf(Pair("Forward", newForwardSetting.toAnalyticsValue())));
                            }
                            //New status
                            getString("CallManagerProfileName")?.apply {
                                val profile = this.toCallManagerProfile()
                                val tracker = getAnalytics().tracker
                                // Maps ordinals 0, 1, 2 to 1, 2, 3 for statusName. Any other
                                // ordinal throws NoWhenBranchMatchedException.
                                val mode = when (ordinalOf(profile)) {
                                    0 -> 1
                                    1 -> 2
                                    2 -> 3
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                tracker.trackEvent("User - ECM - Set status", mapOf(Pair("Status", statusName(mode))));
                            }
                        }
                    } else {
                        LOG.log("Forwarding number required but not given", Log.INFO)
                        // There are three cases. UserChangedForward true means a bad number was
                        // entered, so the dialog is shown again. Present and false means the user
                        // cancelled, so the screen reverts. Absent means the mode needs a number,
                        // so the user is asked for one.
                        if (intent.hasExtra("UserChangedForward") && intent.getBooleanExtra("UserChangedForward", true)) {
                            LOG.log("User has changed forward number to bad value", Log.INFO)
                            getErrorDisplay().showMessage(R.string.ecm_must_have_forward)
                            showForwardNumberDialog()
                            addDialog = true
                        } else if (intent.hasExtra("UserChangedForward") && !intent.getBooleanExtra("UserChangedForward", false)) {
                            // pressed cancel
                            LOG.log("User pressed cancel with no valid forward number", Log.INFO)
                            revertToLastGoodData()
                            addDialog = false
                        } else {
                            //Show dialog informing you need a forwarding address
                            LOG.log("Show dialog - invalid configuration", Log.INFO)
                            addDialog = true
                            showForwardNumberDialog()
                        }
                    }
                } else {
                    //The update can't be made
                    LOG.log("Unable to send ECM data to server - reverting", Log.INFO)
                    revertToLastGoodData()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Drops cached views so the next view lifetime looks them up again.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    companion object {
        private val LOG = Logger(EcmSettingsFragment::class.java)
    }
}
