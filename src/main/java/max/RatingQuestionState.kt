package max

/**
 * The answers on the rating screen: one rating (0 to 5 stars) per category asked and a comment.
 * A category not asked stays null.
 */
class RatingQuestionState(coordinator: RatingFragmentCoordinator) {

    /** The features the user is asked to rate (those enabled for the user). */
    @JvmField
    var features: Set<DialerTab> = RatingFragmentCoordinator.enabledFeatures
    @JvmField
    var overallRating: Float? = null
    @JvmField
    var chatRating: Float? = null
    @JvmField
    var callRating: Float? = null
    @JvmField
    var meetingRating: Float? = null
    @JvmField
    var contactsRating: Float? = null
    @JvmField
    var comment: String? = null

    init {
        coordinator.results = this
    }

    var enabledFeatures: Set<DialerTab>
        get() = features
        set(value) { features = value }

    /** The band a rating falls in, for the analytics event. */
    fun levelFor(rating: Float?): RatingLevel = RatingLevel.of(rating)

    /** Records [rating] as the answer for [category]. */
    fun setRating(category: RatingCategory, rating: Float) {
        LOG.log("Rating for $category: $rating", 4)
        when (category) {
            RatingCategory.OVERALL -> overallRating = rating
            RatingCategory.CHAT -> chatRating = rating
            RatingCategory.CALL -> callRating = rating
            RatingCategory.MEETINGS -> meetingRating = rating
            RatingCategory.CONTACTS -> contactsRating = rating
        }
    }

    fun getRating(category: RatingCategory): Float? = when (category) {
        RatingCategory.OVERALL -> overallRating
        RatingCategory.CHAT -> chatRating
        RatingCategory.CALL -> callRating
        RatingCategory.MEETINGS -> meetingRating
        RatingCategory.CONTACTS -> contactsRating
    }

    companion object {
        @JvmField
        val LOG = Logger2(RatingQuestionState::class.java)
    }
}
