package max

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher made of three lambdas, each given what TextWatcher's method of that name gets (the
 * form the address bar uses; SimpleTextWatcher's constructors take the text alone).
 */
fun SimpleTextWatcher(
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
    afterTextChanged: (Editable?) -> Unit
): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChanged(s, start, count, after)
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged(s, start, before, count)
    override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
}
