package max

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The heading above a group of settings rows. */
class SettingsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setTitle(title: CharSequence) {
        text = title
    }
}
