package max

import android.widget.RatingBar
import com.cysadex.call.frontend.CallRatingActivity

/**
 * Shows the text for the chosen star count under the rating bar and allows submitting once at
 * least one star is chosen.
 */
class RatingBarListener(
    private val binding: CallRatingBinding,
    private val activity: CallRatingActivity
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val stars = rating.toInt()
        val text = activity.describeRating(stars, ratingBar.numStars)
        binding.selectedRatingText.text = text
        binding.talkBackText.text = text
        binding.submitButton.isEnabled = stars > 0
    }
}
