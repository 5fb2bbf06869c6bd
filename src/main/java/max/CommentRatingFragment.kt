package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

/**
 * The last, numbered part of the rating form: a free comment box (read by the submit button from
 * the activity's views).
 */
class CommentRatingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rating_comment, container, false)
        val number = arguments?.getInt("QUESTION_NUMBER") ?: 1
        view.findViewById<TextView>(R.id.rating_comment_number).text = number.toString()
        return view
    }
}
