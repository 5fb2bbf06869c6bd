/*
 * Tints each item icon of a menu with the brand icon tint colour, taking the Context from Koin's
 * root scope. When no Context is registered it leaves the menu untouched, and items without an
 * icon are skipped.
 */
package max;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.cysadex.cp.SonicNet_724.R;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/** Gives a menu's item icons the brand's icon tint. */
public final class MenuTinter {
    private MenuTinter() {
    }

    public static void tint(Menu menu) {
        // getOrNull gives null rather than throwing when Koin holds no Context.
        Context context = (Context) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        if (context == null) {
            return;
        }
        int color = ContextCompat.getColor(context, R.color.BRAND_ICON_TINT);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint does not spread to other
                // drawables sharing it, and wrap lets the tint work on older platform versions.
                Drawable tinted = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(tinted, color);
                item.setIcon(tinted);
            }
        }
    }
}
