package max

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/** Shows a notice (the intent's "title" and "message") over an empty screen until the user taps OK. */
class NoticeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LOG.info("Show notice")
        AlertDialog.Builder(this)
            .setTitle(intent.getStringExtra(EXTRA_TITLE))
            .setMessage(intent.getStringExtra(EXTRA_MESSAGE))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, DialogClickListener2(this, 0))
            .show()
    }

    companion object {
        @JvmField
        val LOG = Logger2(NoticeActivity::class.java)

        const val EXTRA_TITLE = "title"
        const val EXTRA_MESSAGE = "message"
    }
}
