/*
 * Drives the call manager settings screen: it shows the current profile, priority callers and
 * forwarding number from a SettingsSnapshot, and sends user changes through callManagerClient.
 * While the fragment is resumed, a broadcast receiver listens for three actions. A user change is
 * mirrored in the view selections and sent with sendBcmSettings, and a settings change redraws
 * everything through updateViews. A successful send schedules a refresh and logs analytics events
 * for the fields that changed. onResume registers the receiver and onPause unregisters it, so
 * broadcasts are handled only while the screen is resumed.
 */
package max

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cysadex.common.frontend.ViewBindingDelegate
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger

class BcmFragment : CallManagerFragment() {

    val binding: BcmBinding by ViewBindingDelegate(this, BcmBinding::bind)

    var receiver: IntentFilterReceiver? = null

    lateinit var mainView: LinearLayout

    override val analyticsName = DialerTab.BCM.toString()

    override val settingsPage = CallerType.SETTINGS_BCM

    /**
     * Delay handed to scheduleRefresh after each successful send.
     */
    override val delayMs = 128L

    /**
     * Returns the forwarding number, or an empty string when none is set or reading the settings
     * throws FormatException.
     */
    override fun getSummaryText(): String {
        var summary = ""
        try {
            val forwardingNumber = session.settings().forwardingNumber()
            if (forwardingNumber != null) {
                summary = forwardingNumber
            }
        } catch (e: FormatException) {
        }
        return summary
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.toolbar.setup(activity as AppCompatActivity?, R.string.call_manager_toolbar_title)
    }

    /**
     * Inflates R.layout.bcm itself, runs initRootView on the root and keeps that root in mainView.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        super.onCreateView(inflater, group, bundle)
        mainView = BcmBinding.bind(inflater.inflate(R.layout.bcm, group, false)).root
        initRootView(mainView)
        return mainView
    }

    /**
     * Attaches the checkbox and row listeners on every start, each built around this fragment with
     * its own number.
     */
    override fun onStart() {
        super.onStart()
        binding.allowPriorityCallers.checkbox.setOnCheckedChangeListener(
            CheckedChangeDispatcher(
                this,
                0
            )
        )
        with(binding) {
            detailsRow.setOnClickListener(ClickDispatcher(this@BcmFragment, 6))
            editRingList.setOnClickListener(ClickHandler2(this@BcmFragment, 4))
        }
    }

    override fun onResume() {
        super.onResume()
        // Built anew on each resume and stored in receiver so onPause can unregister the same
        // instance.
        val intentFilterReceiver = object : IntentFilterReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null) {
                    // Switches on the action's hash code and then checks the full string with
                    // equals, so a different action with a colliding hash is ignored.
                    when (action.hashCode()) {

                        -135936191 -> if (action.equals("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER")) {
                            with(intent.extras!!) {
                                // A forwarding change carries only the number; it is formatted and
                                // sent with a null profile and a null priority flag, so only the
                                // number changes.
                                if (getBoolean("UserChangedForward", false)) {
                                    val forwardingNumber = getString("CallManagerForwardingNumber")
                                    val formattedNumber = numberFormatter.format(forwardingNumber)
                                    logger.log(
                                        "Forwarding number number reformatted to formattedNumber",
                                        4
                                    )
                                    this@BcmFragment.sendBcmSettings(null, null, formattedNumber)
                                } else {
                                    // Otherwise the extras name a CallManagerProfile; valueOf
                                    // throws IllegalArgumentException if the name matches no
                                    // constant.
                                    val profileName = getString("CallManagerProfileName")
                                    if (profileName != null) {
                                        val profile = CallManagerProfile.valueOf(profileName)
                                        with(binding) {
                                            // Selections and the send happen only when
                                            // PermissionChecker2.check returns true; otherwise the
                                            // broadcast changes nothing here.
                                            if (PermissionChecker2.check(
                                                    1,
                                                    R.string.error_toast_preamble_update
                                                )
                                            ) {
                                                // Target profiles select one of the four target
                                                // rows, while DEFAULT and DND instead pick the
                                                // status row and show the priority callers section
                                                // only for DND.
                                                if (profile != CallManagerProfile.DEFAULT && profile != CallManagerProfile.DND) {
                                                    targetAccount.isSelected =
                                                        profile == CallManagerProfile.RING_ACCOUNT
                                                    targetTogether.isSelected =
                                                        profile == CallManagerProfile.RING_TOGETHER
                                                    targetOrder.isSelected =
                                                        profile == CallManagerProfile.RING_ORDER
                                                    targetForward.isSelected =
                                                        profile == CallManagerProfile.RING_FORWARD
                                                } else {
                                                    statusDefault.isSelected =
                                                        profile == CallManagerProfile.DEFAULT
                                                    statusDnd.isSelected =
                                                        profile == CallManagerProfile.DND
                                                    priorityCallersSection.visibility =
                                                        if (profile == CallManagerProfile.DND) View.VISIBLE else View.GONE
                                                }
                                                this@BcmFragment.sendBcmSettings(profile, null, null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A settings change redraws from a fresh snapshot; a FormatException
                        // leaves the views as they were.
                        1564901739 -> if (action.equals("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED")) {
                            try {
                                this@BcmFragment.updateViews(session.settings())
                            } catch (e: FormatException) {
                            }
                        }
                        1289432412 -> if (action.equals("com.cysadex.cp.SonicNet_724.FORWARDING_NUMBER_REJECTED")) {
                            this@BcmFragment.toaster().show(R.string.call_manager_forwarding_number_rejected)
                        }
                    }
                }
            }

            override fun createIntentFilter(): IntentFilter = IntentFilter().apply {
                addAction("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED")
                addAction("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER")
                addAction("com.cysadex.cp.SonicNet_724.FORWARDING_NUMBER_REJECTED")
            }
        }
        receiver = intentFilterReceiver
        intentFilterReceiver.register()

        // Draws the current settings at once, since broadcasts sent while paused were not
        // received.
        try {
            updateViews(session.settings())
        } catch (e: FormatException) {
        }
    }

    override fun onPause() {
        // Unregisters before super.onPause and clears the field so the next resume registers a
        // fresh receiver.
        receiver?.unregister()
        receiver = null
        super.onPause()
    }

    /**
     * Sends one change to the call manager: callers pass the changed field and null for the
     * others, and the success callback logs one analytics event per non-null field.
     */
    fun sendBcmSettings(
        profile: CallManagerProfile?,
        isDoNotDisturb: Boolean?,
        number: String?
    ) {
        callManagerClient().updateSettings(profile, isDoNotDisturb, number, object : CallManagerClient.SendCallback {
            override fun onSuccess() {
                // Schedules a refresh after delayMs, 128 here, before any analytics are logged.
                scheduleRefresh(delayMs)
                profile?.let { callManagerProfile ->
                    // Analytics status code for the profile, 0 when it has none
                    val status = when (callManagerProfile.ordinal) {
                        0 -> 1
                        1 -> 2
                        else -> 0
                    }
                    // Ordinals 0 and 1 map to status codes 1 and 2 and log a status event; any
                    // other ordinal maps to 0 and logs none.
                    if (status != 0) {
                        analytics().events.log(
                            "User - BCM - Set status",
                            mapOf("Status" to ConfigUtils.statusLabel(status))
                        )
                    }
                    // Analytics target code for the profile, 0 when it has none
                    val target = when (callManagerProfile.ordinal) {
                        2 -> 1
                        3 -> 3
                        4 -> 2
                        5 -> 4
                        else -> 0
                    }
                    // Ordinals 2 to 5 log a target event; for example ordinal 4 maps to target 2
                    // and ordinal 3 to target 3, while ordinals 0 and 1 log no target.
                    if (target != 0) {
                        analytics().events.log(
                            "User - BCM - Set target",
                            mapOf("Target" to LogHelper2.targetLabel(target))
                        )
                    }
                }

                if (number != null) {
                    analytics().events.log("User - BCM - Set forwarding number", null)
                }

                isDoNotDisturb?.let {
                    analytics().events.log(
                        "User - BCM - Set allow priority callers",
                        mapOf("Allow" to BooleanLabels.label(it))
                    )
                }
            }

            // A failed send is only logged here; no refresh is scheduled and no analytics event is
            // sent.
            override fun onFailure(errorMessage: String) {
                LogHelper2.logWithDetail("BCM send gave error ", errorMessage, logger, 5)
            }
        })
    }

    /**
     * Shows fragment in place of the activity's content view, tagged "detail" and added to the
     * back stack so Back returns to this screen.
     */
    fun showDetailFragment(fragment: Fragment) {
        val manager = activity?.supportFragmentManager
        val transaction = manager!!.beginTransaction()
        transaction.replace(android.R.id.content, fragment, "detail")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Redraws the whole screen from a snapshot and returns the binding; when the status option is
     * unavailable it returns without touching any view.
     */
    fun updateViews(settings: SettingsSnapshot): BcmBinding = binding.apply {
        logger.log("Reshowing UI", 4)

        if (!settings.status.available) return@apply

        val basicProfileEnabled = settings.dndOptions.available
        val forwardNumberEnabled = settings.ringOptions.available
        val simProfilesEnabled = settings.forwardOptions.available
        // The status rows reflect DND versus default, and the DND row shows only when DND options
        // are available.
        val usingBasicProfile = settings.isDnd()

        statusDefault.isSelected = !usingBasicProfile
        statusDnd.isSelected = usingBasicProfile
        statusDnd.visibility =
            if (basicProfileEnabled) View.VISIBLE else View.GONE
        priorityCallersSection.visibility =
            if (usingBasicProfile && settings.dndOptions.priorityCallersSupported) View.VISIBLE else View.GONE
        val dndEnabled = settings.allowPriorityCallers()
        // The listener is detached while the box is set from the snapshot, so the programmatic
        // change is not passed to CheckedChangeDispatcher as a user tap, and then it is
        // reattached.
        allowPriorityCallers.checkbox.setOnCheckedChangeListener(null)
        allowPriorityCallers.setChecked(dndEnabled)
        allowPriorityCallers.checkbox.setOnCheckedChangeListener(CheckedChangeDispatcher(this@BcmFragment, 0))
        DimensionUtils.setEnabledState(
            priorityCallersList,
            dndEnabled
        )
        // Target rows are updated unless DND is on without priority callers; for example, with DND
        // on and priority callers off, profileEnabled is false, the targets keep their old state
        // and the forwarding row is hidden.
        val profileEnabled = settings.allowPriorityCallers() || !usingBasicProfile
        val emptyProfileList = settings.forwardingNumber().isNullOrEmpty()
        if (profileEnabled) {
            targetAccount.isSelected =
                settings.ringOptions.ringAccount && !settings.forwardOptions.active
            targetTogether.isSelected = settings.ringOptions.ringTogether
            targetTogether.visibility =
                if (forwardNumberEnabled) View.VISIBLE else View.GONE
            targetOrder.isSelected = settings.isRingInOrder()
            targetOrder.visibility =
                if (forwardNumberEnabled) View.VISIBLE else View.GONE
            targetForward.isSelected = settings.forwardOptions.active
            targetForward.visibility =
                if (simProfilesEnabled) View.VISIBLE else View.GONE
            // The forward target can't be chosen while no forwarding number is set.
            targetForward.isEnabled = !emptyProfileList
        }
        forwardingNumberRow.visibility =
            if (simProfilesEnabled && profileEnabled) View.VISIBLE else View.GONE

        showForwardingNumber(settings.forwardingNumber())
        // The ring list can be edited only when ring in order or ring together is on; otherwise
        // the row is disabled and its label is drawn gray.
        editRingList.isEnabled =
            settings.isRingInOrder() || settings.ringOptions.ringTogether

        val primaryColor = ContextCompat.getColor(
            requireContext(),
            R.color.TEXT_COLOR_PRIMARY
        )

        editRingListLabel.setTextColor(if (!editRingList.isEnabled) Color.GRAY else primaryColor)
    }

    companion object {
        val logger = Logger(BcmFragment::class.java)
    }
}
