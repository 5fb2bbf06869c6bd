package max

/**
 * What the account's call monitoring reports about the user's calls on all their devices: how
 * many are connected, how many exist in all, and the one call (if any) that can be jumped to
 * this device.
 */
class AccountCallsInfo(
    @JvmField val connectedCalls: Int,
    @JvmField val callCount: Int,
    @JvmField val jumpableCall: CallToJump?
) {
    override fun toString(): String =
        "AccountCallsInfo(connectedCalls=$connectedCalls, callCount=$callCount, jumpableCall=$jumpableCall)"
}
