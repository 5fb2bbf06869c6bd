package max

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

/** Makes web addresses, phone numbers and email addresses in a text view tappable. */
object TextLinker {
    @JvmStatic
    fun applyLinks(view: TextView, context: Context) {
        Linkify.addLinks(view, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
