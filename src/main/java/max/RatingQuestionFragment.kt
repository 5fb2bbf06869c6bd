/*
 * One question page of the rating form. newInstance puts the category name and question number in
 * the arguments and hands over the shared RatingQuestionState. onCreateView shows the number and
 * question text, sets the star bar from any stored rating and saves the user's changes to that
 * state.
 */
package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

/**
 * One numbered question of the rating form with a star bar; the stars chosen go into the form's
 * answers.
 */
class RatingQuestionFragment : Fragment() {

    /**
     * Not kept in the arguments, so a fragment the system recreates has null here and neither
     * shows nor saves ratings.
     */
    private var results: RatingQuestionState? = null

    /**
     * valueOf throws if the stored name matches no category.
     */
    private val category: RatingCategory
        get() = RatingCategory.valueOf(requireArguments().getString(ARG_CATEGORY)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rating_question, container, false)
        val number = requireArguments().getInt(ARG_NUMBER)
        view.findViewById<TextView>(R.id.rating_question_number).text = number.toString()
        view.findViewById<TextView>(R.id.rating_question_text).setText(category.questionRes)
        val bar = view.findViewById<RatingBar>(R.id.rating_question_bar)
        results?.getRating(category)?.let { bar.rating = it }
        // Only changes the user makes are saved, so setting the stored rating above doesn't write
        // it back.
        bar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                results?.setRating(category, rating)
            }
        }
        return view
    }

    companion object {
        private const val ARG_CATEGORY = "RATING_CATEGORY"
        private const val ARG_NUMBER = "QUESTION_NUMBER"

        @JvmStatic
        fun newInstance(category: RatingCategory, number: Int, results: RatingQuestionState): RatingQuestionFragment =
            RatingQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY, category.name)
                    putInt(ARG_NUMBER, number)
                }
                this.results = results
            }
    }
}
