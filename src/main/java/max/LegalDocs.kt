package max

/**
 * The app's sign-in state, kept in the device preferences so it outlasts the process:
 * [STATE_LOGGED_OUT], [STATE_LOGGED_IN], or [STATE_LOGGING_OUT] while a logout is under way.
 */
object LegalDocs {
    const val STATE_LOGGED_OUT = 0
    const val STATE_LOGGED_IN = 1
    const val STATE_LOGGING_OUT = 4

    private const val STATE_KEY = "com.cysadex.cp.SonicNet_724.LoginState"

    @JvmField
    val LOG = Logger2(LegalDocs::class.java)

    @JvmStatic
    fun getState(): Int = AppPrefs.devicePrefs.getInt(STATE_KEY, STATE_LOGGED_OUT)

    @JvmStatic
    fun setState(state: Int) {
        LOG.log("Login state $state", 4)
        AppPrefs.devicePrefs.edit().putInt(STATE_KEY, state).apply()
    }

    @JvmStatic
    fun clearState() = setState(STATE_LOGGED_OUT)

    /** A meeting guest types the name to join under (only when not logged in). */
    @JvmStatic
    fun isNameEntryEnabled(): Boolean = isLoggedOut()

    /** Signed in, including while a logout is still under way. */
    @JvmStatic
    fun isLoggedIn(): Boolean = getState() != STATE_LOGGED_OUT

    @JvmStatic
    fun isLoggedOut(): Boolean = !isLoggedIn()

    /** Legal documents changed on the server and the user must review them before going on. */
    @JvmStatic
    fun isUpdatePending(): Boolean = AppPrefs.devicePrefs.getBoolean(UPDATE_PENDING_KEY, false)

    const val UPDATE_PENDING_KEY = "com.cysadex.cp.SonicNet_724.LegalDocsUpdatePending"

    /** A screen of the signed-in app is set up (see Initializer) only while signed in. */
    @JvmStatic
    fun shouldInitialize(): Boolean = isLoggedIn()

    /** Whether updated legal documents wait to be accepted: until then the lists show nothing. */
    @JvmStatic
    fun mustAccept(): Boolean = isUpdatePending()
}
