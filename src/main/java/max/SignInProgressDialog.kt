package max

import com.cysadex.cp.SonicNet_724.R

/**
 * Shown while the chat sign-in runs; the login screen removes it when the result arrives.
 */
class SignInProgressDialog : DialogFragmentBase() {
    override val messageRes: Int
        get() = R.string.chat_signing_in
}
