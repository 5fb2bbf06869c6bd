package max

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * Results the settings screen asked for, told apart by [kind]: 0 back from the notification
 * settings (an ActivityResult), 1 an image picked for the avatar (a Uri, null when none).
 */
class SettingsResultCallback<T>(private val fragment: SettingsFragment, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> if (result is ActivityResult) {
                fragment.updatePersistentNotificationView()
            }
            else -> cropAvatar(fragment, result as? Uri)
        }
    }
}

/** A picked document: an image for the avatar ([kind] 7). */
class SharedResultCallback(private val fragment: SettingsFragment, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) = cropAvatar(fragment, result)
}

/** Opens the cropper on [image] with a square, oval-shaped crop for the avatar. */
internal fun cropAvatar(fragment: SettingsFragment, image: Uri?) {
    if (image == null) {
        SettingsFragment.LOG.log("No image picked for the avatar", 4)
        return
    }
    val options = CropImageOptions(cropShape = CropImageView.CropShape.OVAL, fixAspectRatio = true)
    fragment.imageCropLauncher.launch(ImageCropOptions(image, options))
}
