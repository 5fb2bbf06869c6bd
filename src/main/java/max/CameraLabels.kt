package max

/** Camera names for analytics: 1 the front camera, 2 the back camera. */
object CameraLabels {
    @JvmStatic
    fun nameOf(facing: Int): String = when (facing) {
        1 -> "Front"
        2 -> "Back"
        else -> "Unknown"
    }
}
