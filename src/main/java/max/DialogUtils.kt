package max

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** Dialog helpers. */
object DialogUtils {
    /** Gives [builder] a title view in the app's title style, so long titles wrap. */
    @JvmStatic
    fun setCustomTitle(builder: AlertDialog.Builder, context: Context, title: String) {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context)
        view.text = title
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        view.setPadding(padding, padding, padding, 0)
        builder.setCustomTitle(view)
    }
}
