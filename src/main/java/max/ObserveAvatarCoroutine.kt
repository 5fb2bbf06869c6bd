/*
 * While the activity is at least STARTED, this collects avatar paths from the preference store
 * state, skipping consecutive duplicates, and switches the toolbar between the profile image and a
 * placeholder. collectLatest cancels the handling of an older path when a newer one arrives.
 * Dropping below STARTED cancels the collection, and it restarts when the activity returns to
 * STARTED.
 */
package max

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import java.io.File

internal suspend fun MainActivity.observeAvatar() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        val avatarState = preferenceStore.state
        val avatarPaths = AvatarPathFlow(avatarState).distinctUntilChanged()
        // The signed-out check wins over the path: a signed-out user always sees the placeholder.
        avatarPaths.collectLatest { avatarPath ->
            if (!featureRepository.isSignedOut()) {
                // "noAvatarPath" marks a user without a stored avatar image
                if ("noAvatarPath" == avatarPath) {
                    findCachedView<ImageView>(R.id.profileImageToolbar).visibility = View.GONE
                    findCachedView<ImageView>(R.id.profileImagePlaceholder).visibility = View.VISIBLE
                } else {
                    findCachedView<ImageView>(R.id.profileImageToolbar).visibility = View.VISIBLE
                    findCachedView<ImageView>(R.id.profileImagePlaceholder).visibility = View.GONE
                    // The image is loaded only after it is made visible and the placeholder is
                    // hidden.
                    findCachedView<ImageView>(R.id.profileImageToolbar).loadFromFile(File(avatarPath))
                }
            } else {
                findCachedView<ImageView>(R.id.profileImageToolbar).visibility = View.GONE
                findCachedView<ImageView>(R.id.profileImagePlaceholder).visibility = View.VISIBLE
            }
        }
    }
}
