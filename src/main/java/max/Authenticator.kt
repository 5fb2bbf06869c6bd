package max

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.content.Intent
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.login.frontend.OtpLoginActivity

/**
 * The app's account authenticator (run by AccountAuthenticatorService, declared in the manifest with
 * res/xml/authenticator.xml). Adding an account (where the brand logs in by SMS code and no link
 * gave the values, the SMS code login's screen) and confirming an account's credentials both
 * answer with the login screen's intent (LoginActivity.createIntent), which carries the caller's
 * options (LoginActivityBase.buildLoginBundle: the magic link's values); for confirmCredentials it
 * also names the account's number ("mailboxNumber"), from which the login screen reads the stored
 * account.
 */
class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    companion object {
        private val LOG = Logger2(Authenticator::class.java)

        /** The one instance AccountAuthenticatorService hands out. */
        @JvmStatic var instance: Authenticator? = null
    }

    private fun loginIntent(response: AccountAuthenticatorResponse?, options: Bundle?, mailboxNumber: String?): Bundle {
        val intent = LoginActivity.createIntent(context, options)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        if (mailboxNumber != null) {
            intent.putExtra("mailboxNumber", mailboxNumber)
        }
        val result = Bundle()
        result.putParcelable(AccountManager.KEY_INTENT, intent)
        return result
    }

    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
                            requiredFeatures: Array<out String>?, options: Bundle?): Bundle {
        LOG.log("Add account of type $accountType", 4)
        // Where the brand logs in with a code sent by SMS, a login without a link's values asks for it.
        if (options == null && FeatureService().isSecondaryAuthEnabled()) {
            val result = Bundle()
            result.putParcelable(AccountManager.KEY_INTENT, Intent(context, OtpLoginActivity::class.java))
            return result
        }
        return loginIntent(response, options, null)
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account, options: Bundle?): Bundle {
        LOG.log("Confirm credentials of " + ChatAddressFormatter.redactAccount(account), 4)
        return loginIntent(response, options, account.name)
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        throw UnsupportedOperationException()

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle =
        throw UnsupportedOperationException()

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle =
        throw UnsupportedOperationException()

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        throw UnsupportedOperationException()
}
