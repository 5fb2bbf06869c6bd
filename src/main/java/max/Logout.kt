package max

/** Starts a logout for a reason (logged and passed on with the LOGGED_OUT intent). */
object Logout {
    @JvmStatic
    fun start(loginManager: AppLoginState, reason: String) {
        loginManager.logOut(reason)
    }
}
