package max

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cysadex.tutorial.frontend.MobileNumberEntryActivity
import kotlinx.android.synthetic.main.fragment_settings.shareContactsWithAndroid

/**
 * Clicks on the settings screen's action rows, told apart by [action]: 0 call the helpdesk,
 * 1 share contacts with Android, 2 mobile number.
 */
class SettingsActionClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                SettingsFragment.LOG.info("Clicked 'Call helpdesk'")
                val number = fragment.appConfig.helpdeskNumber()
                fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
            }
            1 -> {
                SettingsFragment.LOG.info("Clicked 'Share contacts with Android'")
                // The row has already toggled its checkbox, so it holds the new choice.
                fragment.sharedPreferences.setContactSharingEnabled(fragment.shareContactsWithAndroid.isChecked())
                fragment.updateShareContactsView()
            }
            else -> {
                SettingsFragment.LOG.info("Clicked 'Mobile number'")
                fragment.startActivity(Intent(fragment.requireContext(), MobileNumberEntryActivity::class.java))
            }
        }
    }
}
