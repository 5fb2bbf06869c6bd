package max

/** Whether the user's session is active, so that account changes can be sent. */
object DialogUtils2 {
    @JvmStatic
    fun isActive(): Boolean = LegalDocs.isLoggedIn()
}
