package max

/**
 * Answers whether the CommPortal server the user is logged in to is at least a given version.
 * The server's version is kept (per user) under "serverVersion" when the user logs in.
 */
class VersionChecker {

    /** The server's version, null before one is known. */
    val serverVersion: Version?
        get() = AppPrefs.getString(KEY_SERVER_VERSION, true)?.let { Version(it) }

    /** False when the server's version is unknown. */
    fun isAtLeast(version: Version): Boolean {
        val current = serverVersion ?: return false
        return current >= version
    }

    companion object {
        const val KEY_SERVER_VERSION = "serverVersion"
    }
}
