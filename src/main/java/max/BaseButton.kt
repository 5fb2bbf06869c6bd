package max

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's text button base: an AppCompat button (compound drawables, themed background) that
 * the in-call buttons extend.
 */
open class BaseButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
