package max

/**
 * The user's login session as the engine sees it: logged in from a completed login until logout
 * (the HasLoggedIn flag that login sets and logout clears).
 */
object Session {
    @JvmStatic
    fun isLoggedIn(): Boolean = AppPrefs.getBoolean(FeatureService.HAS_LOGGED_IN_KEY, false)
}
