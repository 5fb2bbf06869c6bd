package max;

import android.content.Context;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

/** Hands out the app's cache of decoded contact photos (the BitmapCache of the Koin graph). */
public final class ImageCacheProvider {
    private final Context context;

    private ImageCacheProvider(Context context) {
        this.context = context;
    }

    public static ImageCacheProvider from(Context context) {
        return new ImageCacheProvider(context);
    }

    /** The cache, or null when the app has none (Koin not started). */
    public ImageCache getImageCache() {
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            return null;
        }
        return (ImageCache) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .getOrNull(Reflection.getOrCreateKotlinClass(BitmapCache.class), null, null);
    }
}
