package max

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The app's image button base: an AppCompat image button (tinting and backgrounds follow the
 * theme) that the in-call buttons extend.
 */
open class ImageButtonBase(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs)
