package max

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache

/**
 * Decodes contact photos (PNG/JPEG bytes) to bitmaps, keeping the most recent ones so a call
 * screen redrawn for the same contact does not decode the photo again.
 */
class BitmapCache : ImageCache {

    private val cache = LruCache<String, Bitmap>(MAX_ENTRIES)

    /** The photo as a bitmap, or null when the bytes are not an image. */
    fun decode(photo: ByteArray): Bitmap? {
        val key = photo.size.toString() + ":" + photo.contentHashCode()
        cache.get(key)?.let { return it }
        val bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.size) ?: return null
        cache.put(key, bitmap)
        return bitmap
    }

    companion object {
        const val MAX_ENTRIES = 20
    }

    /** Drops every decoded photo (a contact's photo was written). */
    override fun clear() = cache.evictAll()
}
