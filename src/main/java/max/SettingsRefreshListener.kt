package max

/**
 * Told when the account's settings have been fetched again (e.g. new SIP provisioning data);
 * forceRefresh asks the listener to reload even what it thinks is current. Screens that have
 * nothing to reload keep the empty default.
 */
interface SettingsRefreshListener {
    fun onSettingsRefresh(forceRefresh: Boolean) {}

    /** Told when the login session changed; proceed says the screen may go on. */
    fun onSessionChanged(proceed: Boolean) {}
}
