package max

/**
 * A call history row as the server lists it: the row plus the server's [correlator] for the call,
 * the dialled [number] and whether the user [flagged] it.
 */
class CallLogEntry(
    id: Int,
    callType: Int,
    timestamp: Long,
    @JvmField val number: String?,
    title: String?,
    photoUri: String?,
    addresses: List<Address>,
    participants: List<Participant>,
    @JvmField val correlator: Int,
    @JvmField val flagged: Boolean
) : CallLogItem(id, callType, timestamp, number, title, photoUri, addresses, participants)
