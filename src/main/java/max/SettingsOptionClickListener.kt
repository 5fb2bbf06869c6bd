/*
 * Handles the settings screen's option rows; the action number chosen when the listener is made
 * picks the branch in onClick. The two dialog branches first look up a dialog already shown under
 * the same tag, so repeated clicks reuse it. Either way the fragment is attached as its listener,
 * and the dialog is shown only when it is not already added.
 */
package max

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity
import kotlinx.android.synthetic.main.fragment_settings.callRatingView

/**
 * Clicks on the settings screen's option rows, told apart by [action]: 0 terms and privacy,
 * 1 IM address, 2 call rating, 3 security email.
 */
class SettingsOptionClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                SettingsFragment.LOG.info("Clicked 'Terms and privacy'")
                fragment.startActivity(Intent(fragment.requireContext(), TermsAndPrivacyDocumentListActivity::class.java))
            }
            1 -> {
                SettingsFragment.LOG.info("Clicked 'IM address'")
                val manager = fragment.requireActivity().supportFragmentManager
                val dialog = manager.findFragmentByTag(TAG_IM_ACCOUNT) as? ImAccountDialog ?: ImAccountDialog()
                dialog.listener = fragment
                if (!dialog.isAdded) {
                    dialog.show(manager, TAG_IM_ACCOUNT)
                }
            }
            2 -> {
                SettingsFragment.LOG.info("Clicked 'Call rating'")
                // The row has already toggled its checkbox, so it holds the new choice.
                fragment.callRating.setEnabled(fragment.callRatingView.isChecked())
            }
            else -> {
                // Any action number other than 0 to 2 opens the security email dialog.
                SettingsFragment.LOG.info("Clicked 'Security email'")
                val manager = fragment.requireActivity().supportFragmentManager
                val existing = manager.findFragmentByTag(TAG_SECURITY_EMAIL) as? ChangeSecurityEmailDialog
                // Arguments are only set on a newly made dialog, so a reused one keeps the email
                // and login flags it was opened with rather than the fragment's current ones.
                val dialog = existing ?: ChangeSecurityEmailDialog().apply {
                    // Bundle(3) is only a capacity hint for the three entries put below.
                    arguments = Bundle(3).apply {
                        putString("oldSecurityEmail", fragment.securityEmail)
                        putBoolean("oldAllowEmailLogin", fragment.allowEmailLogin)
                        putBoolean("allowEmailLoginExists", fragment.allowEmailLoginExists)
                    }
                }
                dialog.listener = fragment
                if (!dialog.isAdded) {
                    dialog.show(manager, TAG_SECURITY_EMAIL)
                }
            }
        }
    }

    /**
     * Tags under which the dialogs are shown and found again; if a tag changes, the next click
     * creates a second dialog instead of reusing the one on screen.
     */
    companion object {
        const val TAG_SECURITY_EMAIL = "ChangeSecurityEmailDialog"
        const val TAG_IM_ACCOUNT = "IMAccountDialog"
    }
}
