package max

/** The kind of a VoIP call screen, as analytics names it. */
enum class CallType(val analyticsName: String) {
    AUDIO_CALL("Audio"),
    VIDEO_CALL("Video")
}
