package max

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.File
import java.util.Locale

/** Puts what a lookup found into views. */
object ViewBinder {

    /**
     * Shows the far end a task found: its name (or number), and its photo, or else its initials
     * over the empty picture.
     */
    @JvmStatic
    fun bind(binder: CallBarBinder, task: CallBarTask) {
        val name = task.displayName?.takeIf { it.isNotEmpty() } ?: task.number ?: task.address ?: ""
        binder.nameView?.text = name
        val photo = task.photoUri
        if (photo != null && binder.pictureView != null) {
            binder.pictureView.setImageURI(Uri.parse(photo))
            binder.initialsView?.visibility = View.GONE
        } else {
            binder.initialsView?.let {
                it.text = initials(task.displayName)
                it.visibility = if (it.text.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /** Marks a picture frame as holding a photo (its empty-picture background hidden) or not. */
    @JvmStatic
    fun setHasPhoto(container: FrameLayout, hasPhoto: Boolean) {
        container.isActivated = hasPhoto
        container.background?.alpha = if (hasPhoto) 0 else 255
    }

    /**
     * Shows a contact's photo (its URI, when it has one) in a list row's picture, then tells
     * [done] whether a picture was shown. The row's view is tagged with the contact's id.
     */
    @JvmStatic
    fun bindPicture(view: ImageView, photoUri: String?, contactId: String?, done: (Boolean) -> Unit) {
        view.tag = contactId
        if (photoUri.isNullOrEmpty()) {
            view.setImageDrawable(null)
            done(false)
        } else {
            view.setImageURI(Uri.parse(photoUri))
            done(view.drawable != null)
        }
    }

    /** A message list row's picture: as bindPicture, from the photo's URI. */
    @JvmStatic
    fun loadContactPhoto(view: ImageView, photoUri: Uri?, contactKey: String?, done: (Boolean) -> Unit) =
        bindPicture(view, photoUri?.toString(), contactKey, done)

    /** Shows or hides a row's picture frame. */
    @JvmStatic
    fun setPictureVisible(container: FrameLayout, visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows an image file (decoded as the view is given it). */
    @JvmStatic
    fun bind(view: ImageView, file: File) {
        view.setImageBitmap(BitmapFactory.decodeFile(file.path))
    }

    /** The first letters of a name's first and last words, e.g. "Ann Lee" gives "AL". */
    @JvmStatic
    fun initials(name: String?): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() && it[0].isLetter() } ?: return ""
        if (words.isEmpty()) {
            return ""
        }
        val first = words.first()[0]
        val last = if (words.size > 1) words.last()[0].toString() else ""
        return (first + last).uppercase(Locale.getDefault())
    }
}
