/*
 * Shows one rating question with a star bar. Factory packs the question, its number and the change
 * handler into the arguments bundle, and onViewCreated reads them back. A fragment made without
 * Factory fails in requireArguments, which throws. The handler receives the bar's rating changes,
 * and the bar's tag holds the question.
 */
package max

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

class RatingStarsFragment : Fragment() {
    companion object {
        val factory = Factory()
        private val logger = Logger2(RatingStarsFragment::class.java)
    }

    class Factory {
        /**
         * The question and handler go through putSerializable, so both must be Serializable and
         * are restored from the bundle as copies.
         */
        fun newInstance(question: RatingQuestion, questionNumber: Int, ratingStarsHandler: RatingStarsHandler) = RatingStarsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("QUESTION", question)
                putInt("QUESTION_NUMBER", questionNumber)
                putSerializable("RATING_HANDLER", ratingStarsHandler)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.rating_stars_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val question = requireArguments().getSerializable("QUESTION") as RatingQuestion
        val question_number = requireArguments().getInt("QUESTION_NUMBER")
        val ratingStarsHandler = requireArguments().getSerializable("RATING_HANDLER") as RatingStarsHandler

        requireView().findViewById<TextView>(R.id.ratingStarsQuestionText).text =
            getString(question.textResId, question_number)
        requireView().findViewById<RatingBar>(R.id.ratingStarsBar).onRatingBarChangeListener = ratingStarsHandler

        // The tag keeps the question on the bar itself, so it can be read from the bar given to
        // the listener.
        requireView().findViewById<RatingBar>(R.id.ratingStarsBar).tag = question
        // On Android 7.0 the touch offset of the stars bar is adjusted through AbsSeekBar's private field.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                val touchOffset = AbsSeekBar::class.java.getDeclaredField("mTouchProgressOffset")
                touchOffset.isAccessible = true
                // The offset is written by reflection. A missing field or a denied access is
                // logged, and the bar keeps its default behaviour.
                touchOffset.set(requireView().findViewById<RatingBar>(R.id.ratingStarsBar), 0.49f)
            } catch (e: NoSuchFieldException) {
                logger.error("Failed to fix Android 7.0 stars bug", e)
            } catch (e: IllegalAccessException) {
                logger.error("Failed to fix Android 7.0 stars bug", e)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
