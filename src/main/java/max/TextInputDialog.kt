package max

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks for one line of text (a group chat's subject …): a title, a hint, the current text, and a
 * confirm button that hands the text to the listener. Empty text is handed on only when allowed.
 */
class TextInputDialog private constructor(private val args: Bundle, private val listener: Listener) {

    fun interface Listener {
        fun onTextEntered(text: String)
    }

    /** Shows the dialog when there is a fragment manager to show it with. */
    fun show(manager: FragmentManager?, tag: String) {
        if (manager != null) {
            val dialog = InputDialog()
            dialog.arguments = args
            dialog.listener = listener
            dialog.show(manager, tag)
        }
    }

    /** The dialog on the screen. */
    class InputDialog : DialogFragment() {
        var listener: Listener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val input = EditText(requireContext())
            input.id = android.R.id.edit
            input.hint = args.getString("hint")
            input.setText(args.getString("text"))
            if (args.getInt("input type") != 0) {
                input.inputType = args.getInt("input type")
            } else {
                input.inputType = InputType.TYPE_CLASS_TEXT
            }
            return AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setView(input)
                .setPositiveButton(args.getString("confirm")) { _, _ ->
                    val text = input.text.toString().trim()
                    if (text.isNotEmpty() || args.getBoolean("allow empty")) {
                        listener?.onTextEntered(text)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, hint: String, text: String?, inputType: Int, allowEmpty: Boolean,
                        confirm: String, listener: Listener): TextInputDialog {
            val args = Bundle().apply {
                putString("title", title)
                putString("hint", hint)
                putString("text", text)
                putInt("input type", inputType)
                putBoolean("allow empty", allowEmpty)
                putString("confirm", confirm)
            }
            return TextInputDialog(args, listener)
        }
    }
}
