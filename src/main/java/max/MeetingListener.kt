package max

/** Told how scheduling a meeting went: its id once the meeting exists, or why it failed. */
interface MeetingListener {
    fun onMeetingIdReceived(meetingId: String?)

    fun onMeetingError(error: MeetingError, reportFailure: Boolean)
}
