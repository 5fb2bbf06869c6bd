package max

/** The app's Android account: its type, as res/xml/authenticator.xml declares it. */
object AccountConstants {
    @JvmField
    val ACCOUNT_TYPE: String = AppPrefs.ACCOUNT_TYPE
}
