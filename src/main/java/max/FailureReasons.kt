package max

/** Why switching camera failed, for analytics. */
object FailureReasons {
    @JvmStatic
    fun nameOf(reason: Int): String = when (reason) {
        1 -> "No back camera"
        2 -> "No front camera"
        3 -> "Same camera"
        else -> "Unknown"
    }
}
