package max

/**
 * The account's features as the message lists read them: whether deleted messages go to the
 * trash, and whether the user may call (a number back, or the voicemail box).
 */
class FeatureSettings(private val prefs: AppPrefs = AppPrefs.instance) {

    class Flags(@JvmField val trashAllowed: Boolean)

    class Config(@JvmField val flags: Flags)

    /** The class of service the login stored says whether deleted messages go to the trash. */
    fun config(): Config = Config(Flags(FeatureService().classOfService()?.isTrashAllowed ?: false))

    /** Calling from the app is allowed by the account. */
    fun isCallingAllowed(): Boolean = prefs.getBoolean("calling allowed", true)

    /** The user has calling switched on. */
    fun isCallingEnabled(): Boolean = prefs.getBoolean("calling enabled", true)

    fun canCallBack(): Boolean = isCallingAllowed() && isCallingEnabled()
}
