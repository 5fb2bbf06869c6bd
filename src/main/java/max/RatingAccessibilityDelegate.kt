package max

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.cysadex.call.frontend.CallRatingActivity

/** Lets a screen reader speak the rating bar as its star text rather than a bare number. */
class RatingAccessibilityDelegate(
    private val binding: CallRatingBinding,
    private val activity: CallRatingActivity
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val ratingBar = binding.ratingBar
        info.text = activity.describeRating(ratingBar.rating.toInt(), ratingBar.numStars)
    }
}
