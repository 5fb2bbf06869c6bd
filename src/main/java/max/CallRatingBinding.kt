package max

import android.widget.CheckBox
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** The views of call_rating_activity that the rating screen uses. */
class CallRatingBinding(
    val root: ConstraintLayout,
    val ratingBar: RatingBar,
    val closeButton: MaterialButton,
    val disableCheckBox: CheckBox,
    val talkBackText: TextView,
    val selectedRatingText: TextView,
    val submitButton: MaterialButton
)
