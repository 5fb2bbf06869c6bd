package max

/** The outgoing call type the user chose in the calling options. */
class CallTypeSettings(private val calling: CallingRepository) {

    /** The stored choice, null when none has been made. */
    fun load(): OutgoingMode? = calling.outgoingMode()

    /** The call type for the stored choice, null when none has been made. */
    fun selectedCallType(): CallerType? = load()?.toCallerType()
}
