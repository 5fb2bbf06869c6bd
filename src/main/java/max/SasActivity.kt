package max

import android.app.ProgressDialog
import android.os.Bundle
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.get

/**
 * The screen after a validation code was requested: it names the number the code was sent to and
 * takes the code. Extras: "user_name" (as typed), "e164_number" and "sas_header" (from the request).
 * The typed code is checked with the server; a right one logs in, a wrong one is refused.
 */
class SasActivity : BaseActivity() {

    var userName: String? = null
    var e164Number: String? = null
    var sasHeader: String? = null

    private lateinit var progressDialog: ProgressDialog

    /** The spinner shown while a code is requested again or checked. */
    fun getProgressDialog(): ProgressDialog = progressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sas_activity)
        userName = intent.getStringExtra("user_name")
        e164Number = intent.getStringExtra("e164_number")
        sasHeader = intent.getStringExtra("sas_header")
        findViewById<TextView>(R.id.sasHint).text = getString(R.string.sas_hint, userName ?: "")
        progressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setMessage(getString(R.string.please_wait))
            isIndeterminate = true
            setCanceledOnTouchOutside(false)
        }
        findViewById<TextView>(R.id.sasResend).setOnClickListener(ViewClickDispatcher(this, 11))
        // The code is checked once it is typed (the keyboard's done).
        findViewById<EditText>(R.id.sasCode).setOnEditorActionListener { view, _, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) checkCode(view.text.toString().trim())
            true
        }
    }

    /**
     * Checks [code] with the server. A right code brings the account's login details, with which
     * the login screen logs in at once, as it does with a login link's; a wrong one is refused.
     */
    private fun checkCode(code: String) {
        if (code.isEmpty()) return
        LOG.logUserAction("Entered the validation code")
        progressDialog.show()
        lifecycleScope.launch {
            val (status, details) = get<OtpRequester>().verifyOtp(e164Number ?: userName ?: "", code, sasHeader)
            progressDialog.dismiss()
            if (status == 200 && details != null) {
                val account = JSONObject(details)
                val login = Bundle()
                login.putString("DYNAMIC_LINK_ANDROID_ID_KEY", null)
                login.putString("DYNAMIC_LINK_SUBSCRIBER_KEY", account.getString("subscriberNumber"))
                login.putString("DYNAMIC_LINK_PASSWORD_KEY", account.getString("password"))
                startActivity(LoginActivity.createIntent(this@SasActivity, login))
                finish()
            } else {
                LOG.log("Validation code refused: $status", 5)
                get<MessageDisplayer>().show(if (status == 403) R.string.otp_incorrect_code else R.string.otp_request_failed_default)
            }
        }
    }

    companion object {
        @JvmField
        val LOG: Logger2 = Logger2(SasActivity::class.java)
    }
}
