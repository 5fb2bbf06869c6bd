package max

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

/**
 * Lets the user confirm or edit a number before it is used: a dialog holding the number, whose OK
 * hands the number to the callback (the number is also its display name).
 */
object ContactPicker {

    interface Callback {
        fun onPicked(number: String, name: String)
    }

    /**
     * Shows the dialog over the activity with currentNumber filled in. An empty number is only
     * handed on when allowEmpty is set.
     */
    @JvmStatic
    fun pick(activity: Activity, currentNumber: String, callback: Callback, allowEmpty: Boolean) {
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_PHONE
        input.setText(currentNumber)
        input.setSelection(currentNumber.length)
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(R.string.global_OK) { _, _ ->
                val number = input.text.toString().trim()
                if (number.isNotEmpty() || allowEmpty) {
                    callback.onPicked(number, number)
                }
            }
            .setNegativeButton(R.string.global_Cancel, null)
            .show()
    }
}
