package max

import android.text.Editable
import android.text.TextWatcher

/** Text watchers that only care about the text after it changed. */
object TextWatchers {

    /** Hands the changed text to [afterChanged]. */
    open class AfterTextWatcher(private val afterChanged: (Editable?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = afterChanged(s)
    }

    /** Same as [AfterTextWatcher], for a Java Function1. */
    class SimpleTextWatcher(afterChanged: Function1<Editable?, *>) :
        AfterTextWatcher({ afterChanged.invoke(it) })
}
