package max

/** The orientations the app can be locked to. */
class AppOrientation {
    enum class Mode {
        PORTRAIT,
        LANDSCAPE
    }
}
