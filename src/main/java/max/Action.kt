package max

/** Something to run with a result, such as the answer to a dialog. */
fun interface Action<T> {
    fun invoke(result: T)
}

/** The result of an action that has no value to give. */
object VoidResult

/** Allowing the overlay permission by default does nothing more than opening the settings. */
object DefaultAllowAction : Action<VoidResult> {
    override fun invoke(result: VoidResult) {}
}

/** Denying the overlay permission by default does nothing. */
object DefaultDenyAction : Action<VoidResult> {
    override fun invoke(result: VoidResult) {}
}
