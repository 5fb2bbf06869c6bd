package com.cysadex.ctd.frontend

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText

/**
 * Enables the dialog's positive button only if the
 * two entry boxes are not empty
 * @param dialog The dialog holding the positive button
 * @param numberEntryBox The number entry box
 * @param nameEntryBox The name entry box
 */
class PositiveButtonEnabler (
    val dialog: AlertDialog,
    val numberEntryBox: TextInputEditText,
    val nameEntryBox: TextInputEditText
) : (String) -> Unit {

    /**
     * Runs on every text change in either box. It ignores s and rechecks both boxes, because only
     * one of them changed.
     */
    override fun invoke(s: String): Unit {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        positiveButton.isEnabled =
                (!nameEntryBox.text.isNullOrEmpty()) && (!numberEntryBox.text.isNullOrEmpty())
    }
}
