package max

/** The screen an operation was started from, so it can return there. */
enum class OpType {
    SETTINGS
}
