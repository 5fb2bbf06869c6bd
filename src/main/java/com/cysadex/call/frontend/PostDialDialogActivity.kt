/*
 * Asks the user to confirm sending the tones in the "dial string" extra: onCreate requests managed
 * dialog 1, and onCreateDialog builds that dialog with the string as its message.
 */
package com.cysadex.call.frontend

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import max.BaseActivity
import max.CancelClick
import max.ChatAddressFormatter
import max.DialogButtonListener
import max.DismissListener
import max.Logger2

class PostDialDialogActivity : BaseActivity() {
    companion object {
        @JvmField val LOG = Logger2(PostDialDialogActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatAddressFormatter.mask(intent.getStringExtra("dial string"))
        showDialog(1)
    }

    override fun onCreateDialog(id: Int, args: Bundle?): Dialog? {
        // Only id 1 is built here; any other id goes to the default handling.
        if (id == 1) {
            val dialString = intent.getStringExtra("dial string")
            val alert = AlertDialog.Builder(this)
                    .setTitle("Send these tones?").setMessage(dialString)
                    .setNegativeButton(android.R.string.cancel, CancelClick.INSTANCE)
                    .setPositiveButton(android.R.string.ok, DialogButtonListener(this, 0))
                    .create()
            // Set on the created dialog so it runs on every dismissal, whichever button or cancel
            // closed it.
            alert.setOnDismissListener(DismissListener(this))
            return alert
        } else {
            return super.onCreateDialog(id, args)
        }
    }
}
