package max

import android.view.View
import com.cysadex.call.frontend.CallRatingActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The rating screen's submit button: reports the chosen stars with the call's type and duration
 * (from the launching intent) and closes the screen.
 */
class SubmitClickListener(
    private val binding: CallRatingBinding,
    private val activity: CallRatingActivity,
    private val kind: Int
) : View.OnClickListener, KoinComponent {
    override fun onClick(view: View) {
        val rating = binding.ratingBar.rating.toInt()
        LOG.log("Clicked 'Submit' with rating $rating", 4)
        val intent = activity.intent
        get<CallRatingEngine>().submit(rating, intent.getIntExtra("CallType", 0), intent.getIntExtra("CALL_DURATION", 0))
        activity.isRatingSubmitted = true
        activity.finish()
    }

    companion object {
        private val LOG = Logger2(SubmitClickListener::class.java)
    }
}
