package max

/** What the SIP service holds for the signed-in account: the client that renews its auth token. */
class SipServiceHolder(private val authTokenClient: AuthTokenClient) {
    fun getAuthTokenClient(): AuthTokenClient = authTokenClient
}
