package max;

import org.jxmpp.util.cache.LruCache;

/**
 * A least-recently-used cache of parsed addresses keyed by their input string, holding at most
 * the given number of entries.
 */
public final class BoundedCache extends LruCache<String, Object> {
    public BoundedCache(int maxEntries) {
        super(maxEntries);
    }
}
