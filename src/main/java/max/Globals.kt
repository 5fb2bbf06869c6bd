package max

/** App-wide modes. */
object Globals {
    /** In demo mode the app shows canned data and behaves as if always connected. */
    @JvmStatic
    val isDemoMode: Boolean
        get() = AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.DemoMode", false)
}
