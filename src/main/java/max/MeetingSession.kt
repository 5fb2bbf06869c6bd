package max

/** The meeting the user is in (or joining): its id and whether it is under way. */
class MeetingSession(@JvmField val meetingId: String?, @Volatile @JvmField var active: Boolean) : Meeting {

    override fun isActive(): Boolean = active

    /** The meeting is over (no longer under way). */
    override fun isEnded(): Boolean = !active

    /** Whether a meeting link names this meeting. */
    fun isSameMeeting(otherMeetingId: String?): Boolean = otherMeetingId != null && otherMeetingId == meetingId
}
