/*
 * Builds a spinner dialog in code that can't be cancelled: one ProgressBar centred in a padded
 * LinearLayout.
 */
package max

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A modal spinner shown while the screen waits for something before it goes on. */
class ProgressDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER
        // 24dp converted to pixels: at density 2.0 this is 48 px on each side.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        // Set on the fragment, so back presses and taps outside can't dismiss it.
        isCancelable = false
        return Dialog(context).apply { setContentView(layout) }
    }
}
