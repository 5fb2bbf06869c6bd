package com.cysadex.settings.frontend

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.cysadex.cp.SonicNet_724.R
import kotlinx.android.synthetic.main.activity_calling_mode_advanced_options.*
import max.AdvancedOptionsViewModel
import max.BaseActivity
import max.CallbackState
import max.CallerType
import max.CallingRepository
import max.HtmlText
import max.Logger2 as Logger
import max.NativeTelephony
import max.OutgoingMode
import max.SettingsEvent
import max.sendMessage
import max.analytics
import max.debug
import max.services
import max.voip
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

/**
 * The activity to show the available Advanced Options for the "Outgoing Calls" settings
 */
class CallingModeAdvancedOptionsActivity : BaseActivity() {

    /**
     * Identifies this screen to BaseActivity.
     */
    override val screen = CallerType.SETTINGS_CALLING_ADVANCED_OPTIONS

    private val viewModel by viewModel<AdvancedOptionsViewModel>()

    // the currently selected outgoing mode
    private var outgoingMode: OutgoingMode? = null

    /**
     * Stays null until the first visibility emission; updateRadioButtons does nothing until then.
     */
    private var state: CallbackState? = null

    // set of radio buttons in the view
    private lateinit var radioButtons: List<RadioButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling_mode_advanced_options)

        // This order matters: when 'ask' is not allowed, the first visible button in this list is
        // labelled as the default, so VoIP wins over mobile, then callback.
        radioButtons = listOf(callingModeAdvancedOptionsVoip,
            callingModeAdvancedOptionsMobile,
            callingModeAdvancedOptionsCallback,
            callingModeAdvancedOptionsAsk)

        callingModeAdvancedOptionsToolbar.setTitleRes(this, R.string.calling_mode_advanced_options_activity_title)

        // listeners for radio buttons
        for (button in radioButtons) {
            button.setOnClickListener {
                when (it.id) {
                    R.id.callingModeAdvancedOptionsVoip -> setOutgoingMode(OutgoingMode.VOIP)
                    R.id.callingModeAdvancedOptionsMobile -> setOutgoingMode(OutgoingMode.MOBILE)
                    R.id.callingModeAdvancedOptionsCallback -> setOutgoingMode(OutgoingMode.CALLBACK)
                    R.id.callingModeAdvancedOptionsAsk -> setOutgoingMode(OutgoingMode.ASK)
                }
            }
        }

        // listener for button
        callbackNumbersSetting.setOnClickListener {
            logger.info("clicked 'Callback Numbers'")
        }

        defaultCallbackNumberSetting.setOnClickListener {
            logger.info("Clicked on 'Default Callback Number")
        }

        // Specify advanced callback mode information listener
        callingModeAdvancedOptionsDescription.setOnClickListener {
            logger.info("clicked 'Advanced Callback Instructions'")
            startActivity(Intent(this, LearnMoreCallbackActivity::class.java))
        }

        viewModel.state.observe(this) { settings ->
            outgoingMode = settings.mode

            // mark the 'current' mode
            val selected = when (settings.mode) {
                OutgoingMode.VOIP -> callingModeAdvancedOptionsVoip
                OutgoingMode.MOBILE -> callingModeAdvancedOptionsMobile
                OutgoingMode.CALLBACK -> callingModeAdvancedOptionsCallback
                OutgoingMode.ASK -> callingModeAdvancedOptionsAsk
                else -> null
            }
            for (button in radioButtons) {
                // Unchecks every other button; an unrecognised mode leaves `selected` null, so all
                // buttons are cleared.
                button.isChecked = button == selected
            }

            // The Learn More visibility depends on the mode, so it is recomputed whenever the mode
            // changes.
            updateRadioButtons()
        }

        viewModel.visibility.observe(this) { options ->
            state = options
            callingModeAdvancedOptionsDescription.text = getLearnMoreText()
            updateRadioButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so the allowed options are re-parsed each time the screen
            // returns to the foreground.
            visibility.value = repository.parse(state())
        }
    }

    /**
     * Build up a nice text with the call back mode available.
     */
    private fun getLearnMoreText(): Spanned {
        // link
        val link = getString(R.string.calling_mode_learn_more)
        // style link
        val primaryColor = ContextCompat.getColor(this, R.color.PRIMARY_COLOR)
        // Masks off the alpha byte, e.g. 0xFF3366CC gives 0x3366CC, written as "3366cc".
        val hex = Integer.toHexString(primaryColor and 0xffffff)
        val openingFont = "<font color=\"#$hex\">"
        val styleLink = openingFont + link + "</font>"

        // Format arguments are, in order: the brand name, a double line break and the coloured
        // link.
        val callbackAllowed = getString(R.string.calling_mode_advanced_options_callback,
            getString(R.string.BRAND_NAME),
            "<br/><br/>",
            styleLink)
        return HtmlText.fromHtml(callbackAllowed)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        logger.info("Clicked 'Back'")
        super.onBackPressed()
    }

    /**
     * Shows Learn More Callback link, advanced options and the default radio button (if only one exists).
     */
    private fun updateRadioButtons() {

        // do not show anything if we have not been initialised
        val state = state ?: return

        // set visibility on Learn More Callback link.
        if ((outgoingMode == OutgoingMode.ASK && state.callbackAllowed) || outgoingMode == OutgoingMode.CALLBACK) {
            callingModeAdvancedOptionsCallbackAllowedWrapper.visibility = View.VISIBLE
            callingModeAdvancedOptionsDescription.isClickable = true // can click on the button to access advanced options
        } else {
            callingModeAdvancedOptionsCallbackAllowedWrapper.visibility = View.GONE
            callingModeAdvancedOptionsDescription.isClickable = false // cannot click on the button to access advanced options
        }

        // now set visibility and text for radio buttons
        for (b in radioButtons) {
            b.visibility = View.GONE
        }

        // always show ask option
        callingModeAdvancedOptionsAsk.visibility = View.VISIBLE

        if (get<NativeTelephony>().hasTelephonyFeature()) {
            logger.debug("Show mobile radio button", 4)
            callingModeAdvancedOptionsMobile.visibility = View.VISIBLE
        }
        if (state.callbackAllowed) {
            logger.debug("Show callback radio button", 4)
            callingModeAdvancedOptionsCallback.visibility = View.VISIBLE
        }
        if (state.voipAllowed) {
            logger.debug("Show voip radio button", 4)
            callingModeAdvancedOptionsVoip.visibility = View.VISIBLE
        }

        // If there's only one option besides 'ask', hide all the radio buttons and set that
        // single enabled option as the outgoing mode
        if (radioButtons.count { it.visibility == View.VISIBLE } == 2) {

            // hide everything!
            callingModeAdvancedOptionsRadioButtonsAndHeadingWrapper.visibility = View.GONE

            // Setting the mode can post a new state, which runs this method again through the
            // state observer.
            when {
                callingModeAdvancedOptionsCallback.visibility == View.VISIBLE -> setOutgoingMode(OutgoingMode.CALLBACK)
                callingModeAdvancedOptionsVoip.visibility == View.VISIBLE -> setOutgoingMode(OutgoingMode.VOIP)
                callingModeAdvancedOptionsMobile.visibility == View.VISIBLE -> setOutgoingMode(OutgoingMode.MOBILE)
            }
        }

        // If 'ask' is not allowed, label the first visible option as the default
        if (!state.askAllowed) {
            // Cannot be null while 'ask' is visible, since 'ask' is always shown above.
            val only: RadioButton = radioButtons.firstOrNull { it.visibility == View.VISIBLE } ?: return

            only.text = getString(R.string.outgoing_call_option_default)
        }
    }

    /**
     * Stores the outgoing mode, logs the change for analytics and tells the VoIP service if the call target changed.
     */
    private fun setOutgoingMode(mode: OutgoingMode) {

        // Read before the state update below; null before the first state emission, in which case
        // no VoIP message is sent.
        val oldTarget = outgoingMode?.target

        // Requires the view model state to have a value; the `!!` throws otherwise.
        val oldMode = viewModel.state.value!!.mode
        val repo = viewModel.repository
        val oldStr = oldMode?.label(repo.context)
        val newStr = mode.label(repo.context)
        CallingRepository.logger.info("Set Outgoing Type to '$newStr', was '$oldStr'")

        // Skipping an unchanged mode avoids a redundant write and an extra state emission.
        if (mode != oldMode) {
            val values = ContentValues(2)
            // Stored as the enum ordinal, so reordering OutgoingMode changes what stored values
            // mean.
            values.put("outgoing_type", mode.ordinal)
            repo.store.update(values)
        }

        if (mode != oldMode) {
            viewModel.state.value = viewModel.current()
        }

        // Logged on every call, even when the mode did not change.
        analytics.logEvent(
                "Setting changed",
                "Setting changed",
                "Outgoing call with",
                "Make call with",
                mode.analyticsName)

        // Update the VoIPService to reflect a change
        if (oldTarget != null && mode.target != oldTarget) {
            // Only sent when the call target changes, not merely the mode; carries the old and new
            // target ids.
            services.voip.sendMessage(12, SettingsEvent.OUTGOING_TYPE_CHANGED.code, oldTarget.id, mode.target.id)
        }
    }

    companion object {
        private val logger = Logger(CallingModeAdvancedOptionsActivity::class.java)
    }
}
