package max

/** Told by the start-up tasks when CDAP says the saved service provider ID is no longer valid. */
interface CdapErrorListener {
    fun onServiceProviderInvalid()
}
