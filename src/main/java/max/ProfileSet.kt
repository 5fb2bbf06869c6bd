package max

/** The set of call manager profiles a page offers. */
enum class ProfileSet(val profiles: List<CallManagerProfile>) {
    CALLMANAGER(listOf(CallManagerProfile.DEFAULT, CallManagerProfile.DND, CallManagerProfile.RING_FORWARD))
}
