package max

import androidx.annotation.StringRes

/** Shows the string resource [resId] as a toast (the meeting screens' name for [MessageDisplayer.show]). */
fun MessageDisplayer.display(@StringRes resId: Int) = showMessage(resId)
