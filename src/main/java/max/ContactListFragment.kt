package max

/** A list of contacts that reports the screen it was opened for. */
interface ContactListFragment {
    val targetType: CallerType
}
