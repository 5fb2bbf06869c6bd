/*
 * Click and check listeners for the calling settings screen, each told apart by the kind it is
 * made with. Each one logs the user action, then writes the choice to the preferences or the
 * settings store and sets the view model's live data so the screen's observers redraw. The caller
 * ID and ringtone rows instead open a chooser, and its result goes back to the activity. Both
 * radio listeners use setMode.
 */
package max

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CallingModeActivity
import com.cysadex.settings.frontend.CallingModeAdvancedOptionsActivity
import com.cysadex.settings.frontend.SwitchSettingsView

/** 0 "only on Wi-Fi", 1 the outgoing caller ID, 2 the toolbar's back button. */
class CallingModeClickListener(private val activity: CallingModeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only kinds 0 and 1 are matched exactly; any other kind, not just 2, goes back.
        when (kind) {
            0 -> {
                // The row has already toggled its switch, so it holds the new choice.
                val checked = activity.findViewById<SwitchSettingsView>(R.id.onlyMakeCallsOnWiFi).isChecked()
                CallingModeActivity.logger.logUserAction("Set 'Only on Wi-Fi' to $checked")
                // The value is stored first and then pushed to wifiOnlyLive, so the observers that
                // redraw the row see the saved value.
                AppPrefs.putBoolean(CallingModeViewModel.KEY_WIFI_ONLY, checked)
                activity.viewModel.wifiOnlyLive.value = checked
            }
            1 -> {
                CallingModeActivity.logger.logUserAction("Clicked 'Outgoing caller ID'")
                chooseCallerId()
            }
            else -> activity.onBackPressed()
        }
    }

    /** Business line or mobile number; the choice goes to the activity as the picker's listener. */
    private fun chooseCallerId() {
        // The mobile choice carries the stored mobile number. The business choice has no number,
        // so its key is just "BUSINESS:".
        val choices = listOf(
            CallerId(CallerId.Type.BUSINESS, null),
            CallerId(CallerId.Type.MOBILE, AppPrefs.getString("mobilenumber", true))
        )
        val labels = choices.map { it.displayName(activity) }.toTypedArray<CharSequence>()
        // indexOfFirst gives -1 when the current caller ID is null or matches neither choice, and
        // the dialog then opens with no item checked.
        val current = choices.indexOfFirst { it.key() == activity.viewModel.outgoingCallerIdLive.value?.key() }
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(labels, current) { dialog, which ->
                (activity as CallerIdPicker.Listener).onCallerIdSelected(choices[which])
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** 0 the call ringtone, 1 the advanced options. */
class CallingModeRowClickListener(private val activity: CallingModeActivity, private val kind: Int) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(view: View) {
        if (kind == 0) {
            CallingModeActivity.logger.logUserAction("Clicked 'Call ringtone'")
            // The current ringtone is preselected in the picker; when ringtoneLive holds null, the
            // extra is null.
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, activity.viewModel.ringtoneLive.value?.let { Uri.parse(it) })
            // The picked ringtone comes back to onActivityResult with request code 34.
            activity.startActivityForResult(intent, 34)
        } else {
            CallingModeActivity.logger.logUserAction("Clicked 'Advanced options'")
            activity.startActivity(Intent(activity, CallingModeAdvancedOptionsActivity::class.java))
        }
    }
}

/** Cellular calls chosen: outgoing calls go through the phone's dialler. */
class CellularRadioListener(private val activity: CallingModeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // isPressed is false when SettingsObserver sets isChecked from live data, so only a user
        // tap stores a mode; a radio being unchecked is ignored as well.
        if (checked && button.isPressed) {
            setMode(activity, OutgoingMode.MOBILE)
        }
    }
}

/** 1 internet calls chosen: outgoing calls go through the VoIP service. */
class RadioCheckedListener(private val activity: CallingModeActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked && button.isPressed) {
            setMode(activity, OutgoingMode.VOIP)
        }
    }
}

/**
 * The mode's ordinal is stored under KEY_OUTGOING_TYPE, and CallingRepository.outgoingMode reads
 * it back with OutgoingMode.fromOrdinal, so reordering OutgoingMode changes what stored values
 * mean.
 */
private fun setMode(activity: CallingModeActivity, mode: OutgoingMode) {
    CallingModeActivity.logger.logUserAction("Set calling mode to ${mode.analyticsName}")
    val values = ContentValues(1)
    values.put(CallingRepository.KEY_OUTGOING_TYPE, mode.ordinal)
    activity.viewModel.settingsStore.update(values)
    // Setting callingModeLive after the store is updated makes SettingsObserver set both radios to
    // match the new mode.
    activity.viewModel.callingModeLive.value = mode
}
