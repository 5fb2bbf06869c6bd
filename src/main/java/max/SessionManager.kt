package max

/**
 * Holds the session the screens are working in (null when none); the main screen clears it when
 * it comes back to the front.
 */
class SessionManager {

    @Volatile
    private var session: Any? = null

    fun getSession(): Any? = session

    fun setSession(session: Any?) {
        log.write("Set session ${session?.javaClass?.simpleName}", 4)
        this.session = session
    }

    companion object {
        private val log = Logger2(SessionManager::class.java)
    }
}
