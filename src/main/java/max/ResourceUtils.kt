package max

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Resource helpers. */
object ResourceUtils {
    /** Loads drawables the way every API level does (ResourcesCompat). */
    object DrawableLoader {
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}
