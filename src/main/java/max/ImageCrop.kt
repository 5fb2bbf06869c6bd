package max

import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import java.io.File

/** The image cropper's screen, as the settings screen opens it for the new avatar. */
typealias ImageCropContract = CropImageContract

/** What the cropper is given: the picked image and the crop options. */
typealias ImageCropOptions = CropImageContractOptions

/** Uploads the cropped avatar; a cancelled or failed crop changes nothing. */
class ImageCropResultCallback(private val fragment: SettingsFragment) : ActivityResultCallback<CropImageView.CropResult> {
    override fun onActivityResult(result: CropImageView.CropResult) {
        if (!result.isSuccessful) {
            SettingsFragment.LOG.log("Avatar crop cancelled or failed: ${result.error}", 4)
            return
        }
        val path = result.getUriFilePath(fragment.requireContext(), true)
        if (path != null) {
            fragment.uploadAvatarFile(File(path))
        }
    }
}
