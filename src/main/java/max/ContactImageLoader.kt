package max

import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import android.net.Uri
import android.provider.ContactsContract
import android.widget.ImageView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a phone number's contact photo: looks the number up in the phone book (PhoneLookup) off
 * the main thread and sets the photo, cropped to a circle when asked, on the view. A number with
 * no photo leaves the view as it is.
 */
object ContactImageLoader {

    class Settings(val dispatcher: CoroutineDispatcher)

    private val settings = Settings(Dispatchers.IO)

    @JvmStatic
    fun settings(): Settings = settings

    suspend fun load(number: String?, request: ImageRequest<String>, view: ImageView, circle: Boolean) {
        if (number.isNullOrEmpty()) return
        request.data = number
        val context = view.context
        val lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        val photoUri = context.contentResolver.query(
            lookup, arrayOf(ContactsContract.PhoneLookup.PHOTO_URI), null, null, null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null } ?: return
        val bitmap = context.contentResolver.openInputStream(Uri.parse(photoUri))?.use {
            BitmapFactory.decodeStream(it)
        } ?: return
        if (request.isCancelled) return
        withContext(Dispatchers.Main) {
            if (circle) {
                val drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                drawable.isCircular = true
                view.setImageDrawable(drawable)
            } else {
                view.setImageBitmap(bitmap)
            }
        }
    }
}
