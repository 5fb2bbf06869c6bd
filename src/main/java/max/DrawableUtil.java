package max;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource with the context's theme; a missing id (0) gives null.
 */
public final class DrawableUtil {
    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        if (context == null || resId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
