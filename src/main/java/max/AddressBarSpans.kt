package max

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan

/** Span look-ups on the address bar's text. */
object SpanHelper {
    @JvmStatic
    fun <T> getSpans(text: Spanned, start: Int, end: Int, kind: Class<T>): Array<T> = text.getSpans(start, end, kind)
}

/** Draws a recipient's chip in place of its text. */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BOTTOM)

/** Lets taps on the address bar reach the recipients' click spans; one instance is shared. */
class LinkMovement : LinkMovementMethod() {
    companion object {
        @JvmStatic
        var instance: LinkMovement? = null
    }
}

/** Whether the text is a chat address (has an '@') rather than a number. */
fun String.isImAddress(): Boolean = contains('@')
