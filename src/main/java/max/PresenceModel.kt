package max

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The user's own call manager state: the enhanced call manager's settings as stored in
 * [ProfileSettings], and the presence they give (do not disturb when the mode is DND).
 */
class PresenceModel : KoinComponent {

    /** The user's own presence as the main screen shows it. */
    class OwnPresence(val status: PresenceStatus)

    fun getEcmData(): EcmData {
        val settings = get<ProfileSettings>()
        return EcmData(
            EcmMode.fromName(settings.getString("key.profile")),
            settings.getString("key.forward"),
            settings.getBoolean("key.forwardOnNoAnswer")
        )
    }

    @Synchronized
    fun setEcmData(data: EcmData) {
        val settings = get<ProfileSettings>()
        settings.putString("key.profile", data.mode.name)
        settings.putString("key.forward", data.forwardNumber)
        settings.putBoolean("key.forwardOnNoAnswer", data.forwardOnNoAnswer)
    }

    fun getPresence(): OwnPresence =
        OwnPresence(if (getEcmData().mode == EcmMode.DND) PresenceStatus.DND else PresenceStatus.AVAILABLE)

    companion object {
        @JvmField
        val LOG = Logger2(PresenceModel::class.java)
    }
}
