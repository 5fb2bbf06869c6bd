package max

/**
 * Which source outgoing calls take their caller id from: the business line when SIP provisioning
 * (PPS) is set up for the account, otherwise the network.
 */
class CallSourceManager(private val features: FeatureService) {
    fun currentSource(): CallSource? = if (features.isPpsEnabled()) CallSource.PPS else CallSource.NETWORK
}
