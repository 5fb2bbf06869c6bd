/*
 * Switches the settings avatar area between a placeholder and the real image. A signed-out account
 * or the literal string "noAvatarPath" shows only the placeholder. Any other string is treated as
 * a file path: the image and the change-photo icon are shown, and that file is bound to the image
 * view.
 */
package max

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import com.cysadex.cp.SonicNet_724.R
import java.io.File

class AvatarViewUpdater(private val fragment: SettingsFragment) {
    fun update(avatarPath: String) {
        when {
            // Sign-out is checked first, so even a real path shows the placeholder when no account
            // is signed in.
            ImAccount.isSignedOut(fragment.getImAccountInfo()) -> {
                fragment.findSettingView<ImageView>(R.id.avatarImageView).visibility = GONE
                fragment.findSettingView<ImageView>(R.id.avatarChangePhotoIcon).visibility = GONE
                fragment.findSettingView<ImageView>(R.id.avatarPlaceholder).visibility = VISIBLE
            }

            "noAvatarPath" == avatarPath -> {
                fragment.findSettingView<ImageView>(R.id.avatarImageView).visibility = GONE
                fragment.findSettingView<ImageView>(R.id.avatarChangePhotoIcon).visibility = GONE
                fragment.findSettingView<ImageView>(R.id.avatarPlaceholder).visibility = VISIBLE
            }

            else -> {
                fragment.findSettingView<ImageView>(R.id.avatarImageView).visibility = VISIBLE
                fragment.findSettingView<ImageView>(R.id.avatarChangePhotoIcon).visibility = VISIBLE
                fragment.findSettingView<ImageView>(R.id.avatarPlaceholder).visibility = GONE

                ViewBinder.bind(
                    fragment.findSettingView<ImageView>(R.id.avatarImageView),
                    File(avatarPath)
                )
            }
        }
    }
}
