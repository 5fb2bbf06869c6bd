package com.cysadex.login.changepassword

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

/** Tells the user why the password was not changed. */
fun showWarning(activity: Activity, message: String) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setTitle(R.string.change_password_failed_title)
        .setMessage(message)
        .setPositiveButton(R.string.global_OK, null)
        .show()
}

/** Tells the user the password was changed. */
fun showNotification(activity: Activity) {
    Toast.makeText(activity, R.string.change_password_success, Toast.LENGTH_LONG).show()
}
