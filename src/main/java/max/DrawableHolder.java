/*
 * Lets callers read and replace a Drawable that the implementer holds.
 */
package max;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
