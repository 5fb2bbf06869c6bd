package max

/**
 * Hears the result of looking up who an address is (CallBarView, SmsLookup): the fields hold what
 * was found (the contact's key when one matched), then onLookupComplete runs.
 */
abstract class LookupCallback : CallBarTask() {
    /** The id of the app's contact found, null when none matched. */
    @JvmField
    var contactKey: String? = null

    abstract fun onLookupComplete()

    override fun execute() = onLookupComplete()
}
