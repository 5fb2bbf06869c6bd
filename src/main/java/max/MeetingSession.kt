package max

/** The meeting the user is in (or joining): its id and whether it is under way. */
class MeetingSession(@JvmField val meetingId: String?, @Volatile @JvmField var active: Boolean) : ZoomMeeting {

    override fun isActive(): Boolean = active

    /** The meeting is over (no longer under way). */
    override fun isEnded(): Boolean = !active

    /** Whether a meeting link names this meeting. */
    fun isSameMeeting(otherMeetingId: String?): Boolean = otherMeetingId != null && otherMeetingId == meetingId

    /** The meeting is under way (logout waits for it). */
    fun isInProgress(): Boolean = active

    /** Leaves the meeting. */
    fun leave() {
        us.zoom.sdk.MeetingService.getInstance().leaveMeeting()
        active = false
    }
}
