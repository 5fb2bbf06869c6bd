package max

/** The meeting the user is in (or joining): its id and whether it is under way. */
class MeetingSession(@JvmField val meetingId: String?, @Volatile @JvmField var active: Boolean) {

    fun isActive(): Boolean = active

    /** Whether a meeting link names this meeting. */
    fun isSameMeeting(otherMeetingId: String?): Boolean = otherMeetingId != null && otherMeetingId == meetingId
}
