package max

import com.cysadex.network.CommPortalService

/**
 * Answers whether the CommPortal server the user is logged in to is at least a given version.
 * The server's version is the one the server reported at login.
 */
class VersionChecker(private val commPortal: CommPortalService) {

    /** The server's version, null before the user has logged in. */
    val serverVersion: Version?
        get() = commPortal.serverVersion?.value?.let { Version(it) }

    /** False when the server's version is unknown. */
    fun isAtLeast(version: Version): Boolean {
        val current = serverVersion ?: return false
        return current >= version
    }
}
