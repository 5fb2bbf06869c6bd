package max

import com.cysadex.cp.SonicNet_724.R

/** What a rating question asks about, with the question's text. */
enum class RatingCategory(val questionRes: Int) {
    OVERALL(R.string.rating_question_overall),
    CHAT(R.string.rating_question_chat),
    CALL(R.string.rating_question_call),
    MEETINGS(R.string.rating_question_meetings),
    CONTACTS(R.string.rating_question_contacts)
}
