package max

/** The wall clock, as a dependency so tests can replace it. */
open class TimeSource {
    open fun now(): Long = System.currentTimeMillis()
}
