package max

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns the app's small HTML snippets (bold, italics, links, line breaks) into styled text for
 * TextViews. A null snippet gives empty text.
 */
object HtmlText {

    @JvmStatic
    fun fromHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
