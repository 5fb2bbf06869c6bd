package max

/**
 * What the call manager does with incoming calls. The order is the one the server and analytics
 * number them in.
 */
enum class CallManagerProfile {
    DEFAULT,
    DND,
    RING_ACCOUNT,
    RING_ORDER,
    RING_TOGETHER,
    RING_FORWARD
}
