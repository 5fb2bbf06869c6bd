package max

/** The SIP account's credentials, as provisioned. */
interface SipStore {
    fun getUsername(): String?

    fun getPassword(): String?
}
