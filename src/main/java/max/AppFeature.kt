package max

/** The app features a screen belongs to, as analytics names them. */
enum class AppFeature(val analyticsName: String) {
    CALL_AUDIO("Audio"),
    CALL_VIDEO("Video")
}
