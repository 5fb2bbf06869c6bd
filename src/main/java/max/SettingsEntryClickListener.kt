package max

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cysadex.contacts.frontend.ContactsSettingsActivity
import com.cysadex.cp.SonicNet_724.R

/**
 * Clicks on the settings screen's entry rows, told apart by [action]: 0 help, 1 contacts to
 * display, 2 app orientation, 3 report a problem, 4 the avatar.
 */
class SettingsEntryClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                SettingsFragment.LOG.info("Selected help")
                // Opens the brand help URL in whichever app handles a VIEW intent.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.BRAND_HELP_URL))))
            }
            1 -> {
                SettingsFragment.LOG.info("Clicked 'Contacts to Display'")
                fragment.startActivity(Intent(fragment.requireContext(), ContactsSettingsActivity::class.java))
            }
            2 -> {
                SettingsFragment.LOG.info("Clicked app orientation button")
                chooseOrientation()
            }
            3 -> {
                SettingsFragment.LOG.info("Clicked 'Report a problem'")
                // The extras tell the report screen it was opened from settings and should handle
                // the back press itself.
                val intent = Intent().setClassName(fragment.requireContext(), REPORT_A_PROBLEM)
                intent.putExtra("LaunchedFromSettings", true)
                intent.putExtra("HandleBackPress", true)
                fragment.startActivity(intent)
            }
            else -> {
                SettingsFragment.LOG.info("Clicked on avatar")
                fragment.mediaPickerLauncher.launch(arrayOf("image/*"))
            }
        }
    }

    /** Lock to landscape, lock to portrait or ask when rotating; the current choice is checked. */
    private fun chooseOrientation() {
        val settings = fragment.orientationSettings
        val choices = listOf(AppOrientation.Mode.LANDSCAPE, AppOrientation.Mode.PORTRAIT, null)
        val labels = arrayOf<CharSequence>(
            fragment.getString(R.string.settings_orientation_lock_to_landscape),
            fragment.getString(R.string.settings_orientation_lock_to_portrait),
            fragment.getString(R.string.settings_orientation_ask_when_rotating)
        )
        var checked = choices.indexOf(settings.lockedOrientation())
        AlertDialog.Builder(fragment.requireActivity())
            .setTitle(R.string.settings_app_orientation_title)
            .setSingleChoiceItems(labels, checked) { _, which -> checked = which }
            .setPositiveButton(R.string.global_OK) { _, _ ->
                if (checked >= 0) {
                    settings.setLockedOrientation(choices[checked])
                    fragment.setupUi()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        private const val REPORT_A_PROBLEM = "com.cysadex.settings.frontend.ReportAProblemActivity"
    }
}
