/*
 * Each row gets its own listener whose action number, fixed at construction, picks the branch in
 * onClick, while all of them share one fragment. Branches open a dialog or screen, write a
 * setting, or launch the ringtone picker. The picker is started from the fragment, so its choice
 * comes back to that fragment's result handling under request code 33.
 */
package max

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import com.cysadex.settings.frontend.AboutActivity
import kotlinx.android.synthetic.main.fragment_settings.analyticsView
import kotlinx.android.synthetic.main.fragment_settings.incomingPrimaryPhoneView

/**
 * Clicks on the settings screen's own rows, told apart by [action]: 0 notify me when,
 * 1 incoming calls to the primary phone, 2 analytics, 3 messages ringtone, 4 about, 5 the
 * toolbar's back button.
 */
class SettingsHomeClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                SettingsFragment.LOG.info("Clicked 'Notify me when'")
                val manager = fragment.requireActivity().supportFragmentManager
                // A dialog already held by the fragment manager under this tag is reused, so a
                // second click does not stack a copy, and the isAdded check then skips showing it
                // again.
                val dialog = manager.findFragmentByTag("NotifyWhenDialog") as? NotifyWhenDialog ?: NotifyWhenDialog()
                // Set on new and reused dialogs alike, so whichever one is shown reports to this
                // fragment.
                dialog.listener = fragment
                if (!dialog.isAdded) {
                    dialog.show(manager, "NotifyWhenDialog")
                }
            }
            1 -> {
                SettingsFragment.LOG.info("Clicked 'Incoming calls to primary phone'")
                // The row has already toggled its checkbox, so it holds the new choice.
                fragment.incomingPrimaryPhone = fragment.incomingPrimaryPhoneView.isChecked()
                // The Boolean is stored by updateSettings as "1" or "0", which settingsValues
                // later reads back as the int column incoming_primary_phone.
                fragment.settingsModel().updateSettings(ContentValues(1).apply {
                    put("incoming_primary_phone", fragment.incomingPrimaryPhone)
                })
            }
            2 -> {
                SettingsFragment.LOG.info("Clicked 'Analytics'")
                // The checkbox has already toggled, so its checked state is the new choice and
                // goes straight into the preference.
                AppPrefs.putBoolean("com.cysadex.cp.SonicNet_724.AnalyticsEnabled", fragment.analyticsView.isChecked())
            }
            3 -> {
                SettingsFragment.LOG.info("Clicked 'Messages ringtone'")
                // 33 is the request code the fragment must match when the pick returns;
                // TYPE_NOTIFICATION limits the list to notification sounds, with the current
                // messages ringtone preselected.
                fragment.pickRingtone(33, RingtoneManager.TYPE_NOTIFICATION, fragment.messagesRingtone)
            }
            4 -> {
                SettingsFragment.LOG.info("Clicked 'About'")
                fragment.startActivity(Intent(fragment.requireContext(), AboutActivity::class.java).putExtra("LaunchedFromSettings", true))
            }
            else -> {
                // Any action number above 4 lands in this branch and acts as back.
                SettingsFragment.LOG.info("Clicked 'Back'")
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
