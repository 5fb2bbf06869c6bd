package max

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

/** The favourites bar shown over the call screen; [overlayView] is its container. */
class FavsOverlay(private val activity: Activity, private val fragment: Fragment) {
    val overlayView: View = activity.findViewById(R.id.favouritesFragmentContainer)
}
