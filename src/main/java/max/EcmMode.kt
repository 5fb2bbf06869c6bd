package max

/**
 * The enhanced call manager's modes, in the order analytics number them. [name] matches the
 * profile name of the ECM page's status rows; [profile] is the call manager profile the server
 * keeps for the mode.
 */
enum class EcmMode(val profile: CallManagerProfile) : CallManagerState {
    DEFAULT(CallManagerProfile.DEFAULT),
    DND(CallManagerProfile.DND),
    FORWARD(CallManagerProfile.RING_FORWARD);

    companion object {
        /** The mode for a stored mode name, or for the server's profile name; DEFAULT when unknown. */
        fun fromName(name: String?): EcmMode =
            values().firstOrNull { it.name == name || it.profile.name == name } ?: DEFAULT
    }
}
