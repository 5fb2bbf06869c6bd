/*
 * Turns a click on a settings row into its action by switching on the action code fixed at
 * construction, so one listener class serves every row. Each branch logs the click, then opens a
 * system screen or activity, or calls back into the fragment.
 */
package max

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.cysadex.tutorial.frontend.TutorialActivity

/**
 * Clicks on the settings screen's rows, told apart by [action]: 0 persistent notification,
 * 1 voicemail transcriptions, 2 change password, 3 IM ringtone, 4 tutorials.
 */
class SettingsRowClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 0 to 3 have their own branches; any other value, not only 4, falls to the else
        // branch and opens the tutorials.
        when (action) {
            0 -> {
                SettingsFragment.LOG.info("Clicked 'Persistent notification'")
                // The notification's own channel settings decide whether it shows.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8.0 (API 26) the app's own notification settings page opens,
                    // picked out by the package-name extra.
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                } else {
                    // Older versions lack that page, so the app's details screen opens instead,
                    // addressed by a package: URI.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.requireContext().packageName, null))
                }
                // Going through the fragment's launcher rather than startActivity lets the
                // fragment get a result when the user comes back.
                fragment.notificationSettingsLauncher.launch(intent)
            }
            1 -> {
                SettingsFragment.LOG.info("Clicked 'Voicemail transcriptions'")
                // The flag is flipped before setupUi runs, so the rebuilt screen reads the new
                // value.
                fragment.showStt = !fragment.showStt
                fragment.setupUi()
            }
            2 -> {
                SettingsFragment.LOG.info("Clicked 'Change password'")
                fragment.showChangePasswordDialog()
            }
            3 -> {
                SettingsFragment.LOG.info("Clicked 'IM ringtone'")
                fragment.pickRingtone(35, RingtoneManager.TYPE_NOTIFICATION, fragment.imRingtone)
            }
            else -> {
                SettingsFragment.LOG.info("Clicked 'Tutorials'")
                // Shown again from settings, not as part of the app's first start.
                fragment.startActivity(Intent(fragment.requireContext(), TutorialActivity::class.java)
                    .putExtra("IsAppInitialization", false))
            }
        }
    }
}
