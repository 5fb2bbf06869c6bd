package max

/**
 * Told when the account's settings have been fetched again (e.g. new SIP provisioning data);
 * forceRefresh asks the listener to reload even what it thinks is current. Screens that have
 * nothing to reload keep the empty default. A screen that asks for permissions through a
 * PermissionChecker it hosts also hears the answer here (onPermissionResult), and may name the
 * permission prompt it shows (requiredPermission).
 */
interface SettingsRefreshListener {
    fun onSettingsRefresh(forceRefresh: Boolean) {}

    /** Told when the login session changed; proceed says the screen may go on. */
    fun onSessionChanged(proceed: Boolean) {}

    /** The permissions asked for were answered; allPermissionsApproved when all were granted. */
    fun onPermissionResult(allPermissionsApproved: Boolean) {}

    /** The permission prompt this screen shows, if any. */
    val requiredPermission: PermissionPrompt?
        get() = null
}
