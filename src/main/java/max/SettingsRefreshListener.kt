package max

/**
 * Told when the account's settings have been fetched again (e.g. new SIP provisioning data);
 * forceRefresh asks the listener to reload even what it thinks is current.
 */
interface SettingsRefreshListener {
    fun onSettingsRefresh(forceRefresh: Boolean)
}
