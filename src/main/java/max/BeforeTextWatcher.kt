package max

/** A text watcher that calls [onTextChanged] with the new text on each change. */
class BeforeTextWatcher(onTextChanged: (String) -> Unit) : SimpleTextWatcher(onTextChanged)
