package max

/**
 * The signed-in user's details as the app's components read them. For now: the CommPortal
 * username, kept in the user store under cp_username (written at CommPortal login).
 */
open class CallScreenModel {

    /** The username the user logged in with, null before login. */
    open fun getUsername(): String? = AppPrefs.getString(USERNAME_KEY, true)?.takeIf { it.isNotEmpty() }

    companion object {
        const val USERNAME_KEY = "cp_username"
    }
}
