package max

/**
 * What to do once the far end of a call (or meeting) has been looked up: the lookup fills in the
 * name, address, number and photo it found, then runs the task (execute; run and onResolved are
 * the same step under the names some screens use).
 */
abstract class CallBarTask {
    @JvmField
    var displayName: String? = null

    @JvmField
    var address: String? = null

    @JvmField
    var number: String? = null

    @JvmField
    var photoUri: String? = null

    open fun execute() {}

    open fun run() = execute()

    open fun onResolved() = run()
}
