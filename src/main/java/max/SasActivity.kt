package max

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R

/**
 * The screen after a validation code was requested: it names the number the code was sent to and
 * takes the code. Extras: "user_name" (as typed), "e164_number" and "sas_header" (from the request).
 */
class SasActivity : BaseActivity() {

    var userName: String? = null
    var e164Number: String? = null
    var sasHeader: String? = null

    private lateinit var progressDialog: ProgressDialog

    /** The spinner shown while a code is requested again. */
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
    }

    companion object {
        @JvmField
        val LOG: Logger2 = Logger2(SasActivity::class.java)
    }
}
