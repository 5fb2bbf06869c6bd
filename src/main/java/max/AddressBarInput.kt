package max

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.MultiAutoCompleteTextView
import com.cysadex.im.frontend.ContactsBarFragment

/** Splits the address bar's typed text into addresses at spaces. */
class ContactTokenizer : MultiAutoCompleteTextView.Tokenizer {
    override fun findTokenStart(text: CharSequence, cursor: Int): Int {
        var i = cursor
        while (i > 0 && text[i - 1] != ' ') i--
        return i
    }

    override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
        var i = cursor
        while (i < text.length && text[i] != ' ') i++
        return i
    }

    override fun terminateToken(text: CharSequence): CharSequence = "$text "
}

/**
 * Backspace at the end of the address bar, with nothing typed after the chips: the first
 * highlights the last recipient, the next removes it.
 */
class ContactsKeyListener(private val fragment: ContactsBarFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        val view = fragment.contactsEntryView
        if (!view.canBackspaceLastSpan() || fragment.recipients.isEmpty() || view.selectionStart != view.text.length) {
            return false
        }
        view.countBackspace()
        if (view.lastRecipientHighlighted) {
            view.setLastHighlighted(false)
            fragment.removeRecipient(fragment.recipients.last())
        } else {
            fragment.highlightLastRecipient(true)
        }
        return true
    }
}

/** A tap on the address bar drops the last chip's highlight; the tap itself goes on to the view. */
class ContactsTouchListener(private val fragment: ContactsBarFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            fragment.highlightLastRecipient(false)
        }
        return false
    }
}

/** Offers no cut/copy/paste on the address bar, so chips can't be split or pasted as text. */
class ContactsSelectionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}
