/*
 * Glide model loader that turns a GlideUrl into load data fetched over HTTP. When a ModelCache is
 * present, each URL is looked up first: the first time it is seen it is stored as its own
 * canonical value, and later equal URLs are replaced by that cached instance. The fetch timeout
 * comes from the request options. The factory creates one cache and hands it to every loader it
 * builds, so those loaders share canonical URLs.
 */
package max;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.io.InputStream;
import java.util.Objects;

public final class GlideUrlLoader implements ModelLoader {

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public static final Option<Integer> TIMEOUT_OPTION;

    static {
        // A memory-only option whose default of 2500 is what options.get returns when a request
        // sets no timeout.
        TIMEOUT_OPTION = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    }

    public GlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {

        GlideUrl url = (GlideUrl) obj;

        if(modelCache != null) {
            // Width and height are fixed at 0, so the cache keys on the URL alone.
            GlideUrl cached = modelCache.get(url, 0, 0);
            if(cached == null) {
                ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
                Objects.requireNonNull(modelCache);
                modelCache.put(url, 0, 0, url);
            }
            else {
                url = cached;
            }
        }
        int intValue = options.get(TIMEOUT_OPTION).intValue();
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, intValue));
    }

    @Override
    public final boolean handles(Object model) {
        GlideUrl url = (GlideUrl) model;
        // Every model is accepted; a model that is not a GlideUrl makes the cast throw
        // ClassCastException.
        return true;
    }

    public static final class GlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {

            // Each loader gets the factory's single cache rather than a new one.
            return new GlideUrlLoader(this.modelCache);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }
}
