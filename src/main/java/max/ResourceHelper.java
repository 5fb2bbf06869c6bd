package max;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Resource loading that tolerates missing ids.
 */
public final class ResourceHelper {
    public static final class Loader {
        /** The drawable for resId with the given theme, or null when there is none. */
        public static Drawable load(Resources resources, int resId, Resources.Theme theme) {
            if (resources == null || resId == 0) {
                return null;
            }
            try {
                return ResourcesCompat.getDrawable(resources, resId, theme);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }
}
