/*
 * Returns the app's ImageLoader: the one Koin's root scope defines when Koin is started and has
 * one, otherwise a single loader built on first use and kept in a static field for later calls.
 */
package max;

import android.content.Context;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/** The app's one ImageLoader: Koin's when it defines one, else one made on first use. */
public final class ImageLoaders {
    private static ImageLoader shared;

    private ImageLoaders() {
    }

    public static synchronized ImageLoader get(Context context) {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        ImageLoader loader = koin == null ? null
                : koin.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
        if (loader != null) {
            return loader;
        }
        // The context is used only when this loader is built; contexts passed on later calls are
        // ignored.
        if (shared == null) {
            shared = new ImageLoader(context);
        }
        return shared;
    }
}
