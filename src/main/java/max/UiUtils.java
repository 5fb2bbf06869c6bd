package max;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/** Small view helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Enables or disables a menu item, dimming its icon while disabled. */
    public static void setMenuItemEnabled(MenuItem item, boolean enabled, Context context) {
        item.setEnabled(enabled);
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon.mutate().setAlpha(enabled ? 255 : 128);
        }
    }
}
